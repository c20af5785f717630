// Stand-in for Minecraft 1.19.2's Direction (intermediary class_2350), with its Axis and AxisDirection.
package net.minecraft;

public enum class_2350 implements class_3542 {
	field_11033("down", class_2351.field_11052, class_2352.field_11060),
	field_11036("up", class_2351.field_11052, class_2352.field_11056),
	field_11043("north", class_2351.field_11051, class_2352.field_11060),
	field_11035("south", class_2351.field_11051, class_2352.field_11056),
	field_11039("west", class_2351.field_11048, class_2352.field_11060),
	field_11034("east", class_2351.field_11048, class_2352.field_11056);

	private final String name;
	private final class_2351 axis;
	private final class_2352 direction;

	class_2350(String name, class_2351 axis, class_2352 direction) {
		this.name = name;
		this.axis = axis;
		this.direction = direction;
	}

	public static class_2350 method_10143(int id) {
		return values()[Math.abs(id % values().length)];
	}

	public static class_2350 method_10169(class_2351 axis, class_2352 direction) {
		for (class_2350 value : values())
			if (value.axis == axis && value.direction == direction)
				return value;
		throw new IllegalArgumentException(axis + " " + direction);
	}

	public int method_10146() {
		return ordinal();
	}

	public class_2351 method_10166() {
		return axis;
	}

	@Override
	public String method_15434() {
		return name;
	}

	public enum class_2351 implements class_3542 {
		field_11048("x"), field_11052("y"), field_11051("z");

		private final String name;

		class_2351(String name) {
			this.name = name;
		}

		@Override
		public String method_15434() {
			return name;
		}
	}

	/**
	 * Bare constants here, while the game's AxisDirection also carries an offset of 1 or -1 and a
	 * description.
	 */
	public enum class_2352 {
		field_11056, field_11060
	}
}
