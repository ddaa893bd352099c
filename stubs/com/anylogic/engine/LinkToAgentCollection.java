// Stand-in for AnyLogic's engine: an agent's links to other agents.
package com.anylogic.engine;

public interface LinkToAgentCollection<F extends Agent, T extends Agent>
{
}
