// Stand-in for AnyLogic's engine: a text shape; a text set on it is printed.
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

import java.awt.Color;
import java.awt.Font;

public class ShapeText implements LevelElement
{
	private String text;

	public ShapeText(int drawMode, boolean visible, double x, double y, double z, double rotation, Color color, String text, Font font, int alignment)
	{
		this.text = text;
	}

	public void setText(String text)
	{
		this.text = text;
		// Printing is only in this stub; AnyLogic shows the text.
		System.out.println(text);
	}
}
