// Stand-in for AnyLogic's engine: a data set that its updater fills.
package com.anylogic.engine.analysis;

public class DataSet extends BasicDataSet
{
	private DataUpdater_xjal updater;

	public DataSet(int capacity, DataUpdater_xjal updater)
	{
		super(capacity);
		this.updater = updater;
	}

	void update()
	{
		if (this.updater != null)
		{
			this.updater.update(this);
		}
	}

	public void destroyUpdater_xjal()
	{
		this.updater = null;
	}
}
