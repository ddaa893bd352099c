// Stand-in for AnyLogic's engine: describes a model element to the editor.
package com.anylogic.engine.elements;

public interface IElementDescriptor
{
}
