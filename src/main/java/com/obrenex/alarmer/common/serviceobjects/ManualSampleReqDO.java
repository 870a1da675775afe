/*
 * Wraps the outcome of a manual sample: the tube name, the name-value pairs read and a success
 * flag, all set once in the constructor.
 */
package com.obrenex.alarmer.common.serviceobjects;

import com.obrenex.alarmer.common.domain.NameValueI;
import com.obrenex.alarmer.common.servicedoi.ManualSampleDOI;
import com.obrenex.common.utils.Utils;

import java.io.Serializable;
import java.util.List;

public class ManualSampleReqDO implements Serializable, ManualSampleDOI {
    /**
     * Public, and also readable through getTubeName.
     */
    public final String                  tubeName;
    private final       List<NameValueI> sample;
    private final       boolean          success;

	public ManualSampleReqDO(String tubeName, List<NameValueI> sample, boolean success) {
		super();
		this.tubeName = tubeName;
		this.sample = sample;
		this.success = success;
	}

	@Override
	public List<NameValueI> getSample() {
		return sample;
	}

	@Override
    public String toString() {
        // The text shows only the sample values, not the tube name or the success flag.
        return Utils.stringifyList(sample);
    }

	@Override
    public boolean isSuccess() {
		return success;
	}

	@Override
	public String getTubeName () {
		return tubeName;
	}
}
