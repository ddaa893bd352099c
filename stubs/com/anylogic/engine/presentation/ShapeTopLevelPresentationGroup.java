// Stand-in for AnyLogic's engine: the root of an agent's presentation; nothing is drawn.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ShapeTopLevelPresentationGroup
{
	public ShapeTopLevelPresentationGroup(Agent owner, boolean visible, double x, double y, double z, double rotation, Object[] shapes)
	{
	}
}
