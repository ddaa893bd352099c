// Stand-in for AnyLogic's engine: a drawing level holding shapes; nothing is drawn.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

public class Level
{
	public Level(Agent owner, String name, int drawMode, double z, boolean visible, boolean enabled)
	{
	}

	public void addAll(LevelElement[] elements)
	{
	}

	public void initialize()
	{
	}
}
