// Stand-in for AnyLogic's engine: a button; the console presses it by calling action().
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;
import java.awt.Font;

public abstract class ShapeButton implements LevelElement
{
	public ShapeButton(Agent owner, boolean visible, double x, double y, double width, double height, Color color, boolean enabled, Font font, String label)
	{
	}

	public abstract void action();
}
