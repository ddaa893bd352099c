// Stand-in for AnyLogic's engine: the agent's icon in the editor; nothing is drawn.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ShapeModelElementsGroup
{
	public ShapeModelElementsGroup(Agent owner, ModelElementDescriptorUtils[] descriptors, Object[] shapes)
	{
	}

	public void setIconOffsets(double dx, double dy)
	{
	}
}
