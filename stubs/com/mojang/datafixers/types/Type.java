// Stand-in for DataFixerUpper's Type: a data fixer type, which the mod never attaches.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
