/*
 * Threshold change held in memory: threshold number, new threshold value, metric, user and change
 * time. The id comes from a static counter, and primary-key equality and toString are handed to a
 * ThresholdChangeHelper built around this instance.
 */
package com.jalrovel.server.objects.memory;

import com.jalrovel.server.objects.ThresholdChangeHelper;
import com.obrenex.alarmer.common.domain.objects.MetricI;
import com.obrenex.alarmer.common.domain.objects.ThresholdChangeI;
import com.obrenex.alarmer.common.domain.objects.UserI;

import java.math.BigDecimal;
import java.util.Date;

class MockThresholdChange implements ThresholdChangeI {

	/**
	 * Created during field initialisation, before the constructor body assigns the id. Marked
	 * transient, so Java serialization skips it.
	 */
	transient private ThresholdChangeHelper thresholdChangeHelper = new	ThresholdChangeHelper(this);
	private BigDecimal newThreshold;
	private UserI user;
	private MetricI metric;
	private Integer threshold;
	private Date changeTime;
	private static int constructedTimes = 0;
	private int id;

	public MockThresholdChange() {
		// The counter is incremented before it is copied, so the first instance gets id 1 and
		// later ones count up from there.
		constructedTimes++;
		id = constructedTimes;
	}

	@Override
	public void setThreshold(Integer threshold) {
		this.threshold = threshold;
	}

	@Override
	public Integer getThreshold() {
		return threshold;
	}

	@Override
	public BigDecimal getNewThreshold() {
		return newThreshold;
	}

	@Override
	public void setNewThreshold(BigDecimal newThreshold) {
		this.newThreshold = newThreshold;
	}

	@Override
	public void setMetricI(MetricI metric) {
		this.metric = metric;
	}

	@Override
	public MetricI getMetricI() {
		return metric;
	}

	@Override
	public void setUserI(UserI user) {
		this.user = user;
	}

	@Override
	public UserI getUserI() {
		return user;
	}

	@Override
	public int getID() {
		return id;
	}

	@Override
	public Date getChangeTime() {
		return changeTime;
	}

	@Override
	public void setChangeTime(Date changeTime) {
		this.changeTime = changeTime;
	}

	@Override
	public boolean equalsByPK(ThresholdChangeI other) {
		return thresholdChangeHelper.equalsByPK(other);
	}

	@Override
	public String toString() {
		return thresholdChangeHelper.helperToString();
	}

}
