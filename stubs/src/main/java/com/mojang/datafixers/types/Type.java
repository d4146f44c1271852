// Stand-in for DataFixerUpper's Type (not its code): only the type that this mod names.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
