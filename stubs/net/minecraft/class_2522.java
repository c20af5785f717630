// Stand-in for Minecraft 1.19.2's StringNbtReader (intermediary class_2522): reads SNBT compounds of compounds and strings.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2522 {
	private final String text;
	private int cursor;

	private class_2522(String text) {
		this.text = text;
	}

	public static class_2487 method_10718(String text) throws CommandSyntaxException {
		class_2522 reader = new class_2522(text);
		class_2487 compound = reader.method_10727();
		reader.skipWhitespace();
		if (reader.cursor < text.length())
			throw reader.error("Unexpected trailing data");
		return compound;
	}

	private class_2487 method_10727() throws CommandSyntaxException {
		class_2487 compound = new class_2487();
		method_10719('{');
		skipWhitespace();
		while (peek() != '}') {
			String key = method_10725();
			method_10719(':');
			skipWhitespace();
			// Every non-compound value becomes a string: the game reads 1b as a byte, but here it
			// is the string 1b, and [1] fails.
			compound.method_10566(key, peek() == '{' ? method_10727() : class_2519.method_23256(method_10725()));
			skipWhitespace();
			if (peek() == ',') {
				cursor++;
				skipWhitespace();
			} else if (peek() != '}') {
				throw error("Expected ',' or '}'");
			}
		}
		cursor++;
		return compound;
	}

	private String method_10725() throws CommandSyntaxException {
		skipWhitespace();
		StringBuilder value = new StringBuilder();
		char quote = peek();
		if (quote == '"' || quote == '\'') {
			for (cursor++; peek() != quote; cursor++) {
				// Any escaped character is accepted, while the game allows escaping only quotes
				// and backslashes.
				if (peek() == '\\')
					cursor++;
				value.append(peek());
			}
			cursor++;
		} else {
			while (cursor < text.length() && String.valueOf(peek()).matches("[A-Za-z0-9._+-]"))
				value.append(text.charAt(cursor++));
			if (value.length() == 0)
				throw error("Expected a key or value");
		}
		skipWhitespace();
		return value.toString();
	}

	private void method_10719(char expected) throws CommandSyntaxException {
		skipWhitespace();
		if (peek() != expected)
			throw error("Expected '" + expected + "'");
		cursor++;
	}

	private char peek() throws CommandSyntaxException {
		if (cursor >= text.length())
			throw error("Unexpected end of text");
		return text.charAt(cursor);
	}

	private void skipWhitespace() {
		while (cursor < text.length() && Character.isWhitespace(text.charAt(cursor)))
			cursor++;
	}

	private CommandSyntaxException error(String message) {
		return new CommandSyntaxException(message + " at position " + cursor + ": " + text);
	}
}
