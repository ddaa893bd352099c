// Stand-in for AnyLogic's engine: adds a data set's current point when its plot updates.
package com.anylogic.engine.analysis;

import java.io.Serializable;

public interface DataUpdater_xjal extends Serializable
{
	void update(BasicDataSet dataSet);
}
