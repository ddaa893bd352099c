// Stand-in for AnyLogic's engine: anything that raises events.
package com.anylogic.engine;

public interface EventOriginator
{
}
