// Stand-in for AnyLogic's engine: the standard links of an agent; this model makes none.
package com.anylogic.engine;

public class LinkToAgentStandardImpl implements LinkToAgentCollection<Agent, Agent>
{
	public LinkToAgentStandardImpl(Agent owner, LinkToAgentAnimationSettings settings)
	{
	}
}
