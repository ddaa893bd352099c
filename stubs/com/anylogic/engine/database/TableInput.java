// Stand-in for AnyLogic's engine: a database table row handed to agent setup; never given here.
package com.anylogic.engine.database;

public class TableInput
{
}
