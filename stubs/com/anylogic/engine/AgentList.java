// Stand-in for AnyLogic's engine: a population of agents; this model has none.
package com.anylogic.engine;

public class AgentList<T extends Agent>
{
}
