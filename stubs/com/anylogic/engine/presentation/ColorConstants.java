// Stand-in for AnyLogic's engine: the colours that the model names.
package com.anylogic.engine.presentation;

import java.awt.Color;

public class ColorConstants
{
	public static final Color controlDefault = Color.lightGray;
	public static final Color black = Color.black;
	public static final Color white = Color.white;
	public static final Color red = Color.red;
	public static final Color lime = Color.green;
	public static final Color darkGray = Color.darkGray;
}
