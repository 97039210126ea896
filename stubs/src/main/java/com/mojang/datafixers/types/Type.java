// Stand-in for DataFixerUpper's Type (data-fixer schema type; block entity types are built with null here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
