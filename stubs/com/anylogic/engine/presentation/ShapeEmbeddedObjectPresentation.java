// Stand-in for AnyLogic's engine: where an embedded agent is drawn; holds the agent.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ShapeEmbeddedObjectPresentation
{
	private Agent embeddedObject;

	public ShapeEmbeddedObjectPresentation(Agent owner, int drawMode, boolean visible, double x, double y, double z, double rotation, boolean showName, boolean showPresentation, Object icon)
	{
	}

	public void setEmbeddedObject_xjal(Agent embeddedObject)
	{
		this.embeddedObject = embeddedObject;
	}
}
