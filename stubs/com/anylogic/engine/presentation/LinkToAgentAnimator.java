// Stand-in for AnyLogic's engine: draws links between agents.
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.LinkToAgentCollection;

public interface LinkToAgentAnimator
{
	void drawLink(Agent agent, LinkToAgentCollection<?, ?> links, boolean bidirectional, boolean unidirectional);
}
