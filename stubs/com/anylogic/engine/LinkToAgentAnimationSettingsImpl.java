// Stand-in for AnyLogic's engine: link drawing settings; nothing is drawn.
package com.anylogic.engine;

import java.awt.Color;

public class LinkToAgentAnimationSettingsImpl implements LinkToAgentAnimationSettings
{
	public LinkToAgentAnimationSettingsImpl(boolean drawLine, Color color, double width, int lineStyle, int arrow, double arrowSize)
	{
	}
}
