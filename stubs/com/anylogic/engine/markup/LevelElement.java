// Stand-in for AnyLogic's engine: anything placed on a level.
package com.anylogic.engine.markup;

public interface LevelElement
{
}
