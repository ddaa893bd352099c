// Stand-in for AnyLogic's engine: how an agent is animated; nothing is drawn.
package com.anylogic.engine.presentation;

public class AgentAnimationSettings
{
	public AgentAnimationSettings(long flags, long mask)
	{
	}
}
