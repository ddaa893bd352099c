// Stand-in for AnyLogic's engine: describes a model element's icon to the editor.
package com.anylogic.engine.presentation;

public class ModelElementDescriptorUtils
{
}
