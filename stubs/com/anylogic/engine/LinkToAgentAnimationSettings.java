// Stand-in for AnyLogic's engine: how links between agents are drawn.
package com.anylogic.engine;

public interface LinkToAgentAnimationSettings
{
}
