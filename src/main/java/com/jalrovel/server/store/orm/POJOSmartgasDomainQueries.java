/*
 * Registers, in the constructor, one query for each SmartgasDomainQueryEnum key, each a
 * LoopingQuery given a domain class from SmartgasDatabaseClasses and the key's description, and
 * most overriding match to decide, object by object, whether it belongs in the result.
 * SingleResultQuery narrows a looping query so that the first element of the result becomes the
 * single result, and more than one hit is an error. Each predicate reads its params array by
 * position, so callers must pass values in the order that predicate expects. Several queries share
 * one time window for map points: a point is live at a time after its start and not after its end,
 * with a null end meaning it is still open.
 */
package com.jalrovel.server.store.orm;

import com.jalrovel.server.business.domain.SmartgasDatabaseClasses;
import com.obrenex.alarmer.common.domain.objects.AlarmI;
import com.obrenex.alarmer.common.domain.objects.AlarmInputValueI;
import com.obrenex.alarmer.common.domain.objects.GasPointI;
import com.obrenex.alarmer.common.domain.objects.MaintenanceI;
import com.obrenex.alarmer.common.domain.objects.MapPointI;
import com.obrenex.alarmer.common.domain.objects.ReadingI;
import com.obrenex.alarmer.common.domain.objects.SamplePointI;
import com.obrenex.alarmer.common.domain.objects.SupersededAlarmI;
import com.obrenex.alarmer.common.domain.objects.UserI;
import com.obrenex.common.utils.AppNote;
import com.obrenex.common.utils.Assert;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.common.utils.Utils;
import com.obrenex.server.store.DomainQueries;
import com.obrenex.server.store.LoopingQuery;

import java.util.Collection;
import java.util.Date;
import java.util.List;

public class POJOSmartgasDomainQueries extends DomainQueries {
	/**
	 * Looping query meant to yield at most one object; with mandatory set, it must yield exactly
	 * one.
	 */
	private static class SingleResultQuery extends LoopingQuery {
		/**
		 * True makes an empty result an error; false lets a lookup find nothing. Of the queries
		 * built below, only TARPS passes true.
		 */
		private final boolean mandatory;
		public SingleResultQuery (Class clazz, String desc, boolean mandatory) {
			super (clazz, desc);
			this.mandatory = mandatory;			
		}
		/**
		 * Casts the collection to List and keeps its first element as the single result; a
		 * collection that is not a List would fail the cast. An empty result leaves the single
		 * result unset.
		 */
		@Override public void formSingleResult (Collection coll) {
			if (coll.isEmpty () == false) {
				List list = (List) coll;
				setSingleResult (list.get (0));
			}
		}
		/**
		 * An empty result is an error only when mandatory, while two or more results are always an
		 * error. Before raising it, the query id, the parameters and the whole result are printed
		 * so the duplicates can be found, for example two sample points sharing one name.
		 */
		@Override public void chkResult (Collection result) {
			if (result.size () == 0) {
				if (mandatory) {
					Err.error ("Have to get one result for query " + id);
				}
			} else if (result.size () > 1) {
				Err.pr ("Id: " + id);
				Print.prArray (parameters, "Parameters");
				Print.prCollection (result, "Result");
				Err.error (new String [] {"(g) See above for details. Does not have one for params given, has: <" + 
						result.size () + ">"});
			}
		}
	}
	public POJOSmartgasDomainQueries (final SmartgasDatabaseClasses classes) {		
		// ALL_SAMPLEPOINTS and ALL_GASPOINTS override nothing, so which objects they return rests
		// wholly on LoopingQuery's own matching.
		initQuery (SmartgasDomainQueryEnum.ALL_SAMPLEPOINTS, new LoopingQuery (
				classes.getSamplePointClass (), SmartgasDomainQueryEnum.ALL_SAMPLEPOINTS.getDescription ()) {
		});
		initQuery (SmartgasDomainQueryEnum.ALL_GASPOINTS, new LoopingQuery (
				classes.getGasPointClass (), SmartgasDomainQueryEnum.ALL_GASPOINTS.getDescription ()) {
		});
		// params[0] is the sample point name, compared through Utils.equals; no match is allowed,
		// but two points with one name fail in chkResult.
		initQuery (SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, new SingleResultQuery (
				classes.getSamplePointClass (), 
					SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME.getDescription (), false) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				SamplePointI samplePoint = (SamplePointI) obj;
				if (Utils.equals (samplePoint.getName (), params [0])) {
					yes = true;
				}
				return yes;
			}
		});
		// params[0] is a sample point name and params[1] a Date. The start is exclusive and the
		// end inclusive: with start 1000 and end 2000, time 1000 fails, 1500 and 2000 match, and
		// 2001 fails.
		initQuery (SmartgasDomainQueryEnum.MAPPOINT_BY_PHYSICAL_NAME, new SingleResultQuery (
				classes.getMapPointClass (), 
					SmartgasDomainQueryEnum.MAPPOINT_BY_PHYSICAL_NAME.getDescription (), false) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				MapPointI mapPoint = (MapPointI) obj;
				if (Utils.equals (mapPoint.getSamplePointI ().getName (), params [0])) {
					long time = ((Date) params [1]).getTime ();
					if (time > mapPoint.getStartTime ().getTime ()) {
						if (mapPoint.getEndTime () == null || time <= mapPoint.getEndTime ().getTime ()) {
							yes = true;
						}
					}
				}
				return yes;
			}
		});
		// Same name test as the query above, but with no time check, so a sample point that has
		// both an ended map point and a current one gives two results, and chkResult reports an
		// error.
		initQuery (SmartgasDomainQueryEnum.MAPPOINT_ONLY_BY_PHYSICAL_NAME, new SingleResultQuery (
				classes.getMapPointClass (), 
					SmartgasDomainQueryEnum.MAPPOINT_ONLY_BY_PHYSICAL_NAME.getDescription (), false) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				MapPointI mapPoint = (MapPointI) obj;
				if (Utils.equals (mapPoint.getSamplePointI ().getName (), params [0])) {
					yes = true;
				}
				return yes;
			}
		});
		// params[0] is the only parameter, a Date, and any number of map points may match; the
		// window has the same bounds as MAPPOINT_BY_PHYSICAL_NAME.
		initQuery (SmartgasDomainQueryEnum.CURRENT_MAPPOINTS, new LoopingQuery (
				classes.getMapPointClass (), SmartgasDomainQueryEnum.CURRENT_MAPPOINTS.getDescription ()) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				MapPointI mapPoint = (MapPointI) obj;
				long time = ((Date) params [0]).getTime ();
				if (time > mapPoint.getStartTime ().getTime ()) {
					if (mapPoint.getEndTime () == null || time <= mapPoint.getEndTime ().getTime ()) {
						yes = true;
					}
				}
				return yes;
			}
		});		
		initQuery (SmartgasDomainQueryEnum.MINUTELY_GRAPH_LINE_READINGS, new LoopingQuery (
				classes.getReadingClass (), 
					SmartgasDomainQueryEnum.MINUTELY_GRAPH_LINE_READINGS.getDescription ()) {		
			/**
			 * Matches readings of a gasPoint with the details supplied, taken between the dates
			 * and without maintenance.
			 * @param obj Reading to query
			 * @param params 4 params - gasName, startDate, endDate, name of the samplePoint
			 * @return whether the reading matches
			 */
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				ReadingI reading = (ReadingI) obj;
				// params[0] is compared against the gas name of the reading's gas point.
				final String gasName = (String) params [0];
				final Date startDate = (Date) params [1];
				final Date endDate = (Date) params [2];
				final String samplePointName = (String) params [3];
				final GasPointI gasPointOfReading = reading.getGasPointI ();
				// Stops on a reading with no gas point, before getGasName would be called on null.
				Assert.notNull (gasPointOfReading, "No gasPointOfReading in " + reading);
				String str = "GRAPH_LINE_READINGS attempt match for <" + reading + ">";
				// Every candidate reading is logged under BACK_FILL, along with the reason it
				// matched or was rejected, so a single call can write a great deal of output.
				Err.pr (AppNote.BACK_FILL, str);
				// The checks run in order: gas name, sample point name, sample time from start to
				// end, then no maintenance. The first check to fail chooses the log message. Both
				// time bounds are inclusive here, unlike the map point windows: with start 1000
				// and end 2000, readings at 1000 and 2000 both match.
				if (gasPointOfReading.getGasName ().equals (gasName)) {
					if (gasPointOfReading.getSamplePointI ().getName ().equals (
							samplePointName)) {
						if (reading.getSampleTime ().getTime () >= startDate.getTime ()) {
							if (reading.getSampleTime ().getTime () <= endDate.getTime ()) {
								if (reading.getMaintenanceI () == null) {
									yes = true;
									str = "\tMatched using params: " + gasName + 
										", " + startDate + ", " + endDate + ", " + samplePointName;
									Err.pr (AppNote.BACK_FILL, str);
								} else {
									Err.pr (AppNote.BACK_FILL, "Reading had maintenance, but required not " +
											"to have to match");							
								}
							} else {
								str = "Reading had sample time " + reading.getSampleTime () + 
									", which not before " + endDate;
								Err.pr (AppNote.BACK_FILL, str);
							}
						} else {
							str = "Reading had sample time " + reading.getSampleTime () + 
							", which not after " + startDate;
							Err.pr (AppNote.BACK_FILL, str);
						}
					} else {
						str = "Reading had sample point name " + 
							gasPointOfReading.getSamplePointI ().getName ()
							+ ", but looking for " + samplePointName;
						Err.pr (AppNote.BACK_FILL, str);
					}
				} else {
					str = "Reading had gas name " + gasPointOfReading.getGasName () + 
						", but looking for " + gasName;
					Err.pr (AppNote.BACK_FILL, str);					
				}
				return yes;
			}			
		});
		
		// params are display name, metric name and Date. An alarm matches when its metric name and
		// its map point's display name equal the given ones, the map point is live at the date,
		// and the alarm has no come-good time yet.
		initQuery (SmartgasDomainQueryEnum.CURRENT_ALARM, new SingleResultQuery (
				classes.getAlarmClass (),
					SmartgasDomainQueryEnum.CURRENT_ALARM.getDescription (), false) {
			// Turns on the step-by-step match tracing below; it is off for this query.
			boolean debug = false;
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				AlarmI alarm = (AlarmI) obj;
				String displayName = (String) params [0];
				String metricName = (String) params [1];
				Date date = (Date) params [2];
				long time = date.getTime ();
				// NB ignore gas type.
				if (alarm.getMetricI ().getName ().equals (metricName)) {
					if (debug) {
						Err.pr ("MATCH metricName: " + metricName);
					}
					if (alarm.getMetricI ().getMapPointI ().getDisplayName ().equals (displayName)) {
						if (debug) {
							Err.pr ("\tMATCH displayName: " + displayName);
						}
						if (time > alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ()) {
							if (debug) {
								Err.pr ("\t\tMATCH before: " + date);
							}
							// Rejects the alarm only when the map point has an end and the date
							// lies after it, which gives the same start-exclusive, end-inclusive
							// window as the map point queries.
							if (alarm.getMetricI ().getMapPointI ().getEndTime () != null && 
									time > alarm.getMetricI ().getMapPointI ().getEndTime ().getTime ()) {
								if (debug) {
									Err.pr ("\t\t\tNOT-MATCH, row probably already ended: " +
										alarm.getMetricI ().getMapPointI ().getEndTime ());
								}
							} else {
								if (debug) {
									Err.pr ("\t\t\tMATCH no end time or end is in the future");
								}
								if (alarm.getComeGoodTime () == null) {
									if (debug) {
										Err.pr ("\t\t\t\tMATCH no come good time");
									}
									yes = true;
								} else {
									if (debug) {
										Err.pr ("\t\t\t\tNOT-MATCH, row has already come good");
									}
								}
							}
						} else {
							if (debug) {
								Err.pr ("\t\tNOT-MATCH before: " + date + ", row: " + 
									alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ());
							}
						}
					} else {
						if (debug) {
							Err.pr ("\tNOT-MATCH displayName: " + displayName + ", row: " + 
								alarm.getMetricI ().getMapPointI ().getDisplayName ());
						}						
					}
				} else {
					if (debug) {
						Err.pr ("NOT-MATCH metricName: " + metricName + ", row: " +
							alarm.getMetricI ().getName ());
					}										
				}
				return yes;
			}			
		});
		
		// Same tests as CURRENT_ALARM plus params[3], an ack Date, which must equal the alarm's
		// ack time exactly.
		initQuery (SmartgasDomainQueryEnum.CURRENT_ACKED_ALARM, new SingleResultQuery (
				classes.getAlarmClass (),
					SmartgasDomainQueryEnum.CURRENT_ACKED_ALARM.getDescription (), false) {
			boolean debug = false;
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				AlarmI alarm = (AlarmI) obj;
				String displayName = (String) params [0];
				String metricName = (String) params [1];
				Date date = (Date) params [2];
				long time = date.getTime ();
				long ackTime = ((Date) params [3]).getTime ();
				// NB ignore gas type.
				if (alarm.getMetricI ().getName ().equals (metricName)) {
					if (debug) {
						Err.pr ("MATCH metricName: " + metricName);
					}
					if (alarm.getMetricI ().getMapPointI ().getDisplayName ().equals (displayName)) {
						if (debug) {
							Err.pr ("\tMATCH displayName: " + displayName);
						}
						if (time > alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ()) {
							if (debug) {
								Err.pr ("\t\tMATCH before: " + date);
							}
							if (alarm.getMetricI ().getMapPointI ().getEndTime () != null && 
									time > alarm.getMetricI ().getMapPointI ().getEndTime ().getTime ()) {
								if (debug) {
									Err.pr ("\t\t\tNOT-MATCH, row probably already ended: " +
										alarm.getMetricI ().getMapPointI ().getEndTime ());
								}
							} else {
								if (debug) {
									Err.pr ("\t\t\tMATCH no end time or ends in the future");
								}
								if (alarm.getComeGoodTime () == null) {
									if (debug) {
										Err.pr ("\t\t\t\tMATCH no come good time");
									}
									// Compares milliseconds exactly: an ack time that differs by 1
									// ms, or is null, does not match.
									if (alarm.getAckTime () != null && alarm.getAckTime ().getTime () == ackTime) {
										if (debug) {
											Err.pr ("\t\t\t\tMATCH ack time");
										}
										yes = true;
									} else {
										if (debug) {
											Err.pr ("\t\t\t\tNOT-MATCH, wrong ack time");
										}
									}
								} else {
									if (debug) {
										Err.pr ("\t\t\t\tNOT-MATCH, row has already come good");
									}
								}
							}
						} else {
							if (debug) {
								Err.pr ("\t\tNOT-MATCH before: " + date + ", row: " + 
									alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ());
							}
						}
					} else {
						if (debug) {
							Err.pr ("\tNOT-MATCH displayName: " + displayName + ", row: " + 
								alarm.getMetricI ().getMapPointI ().getDisplayName ());
						}						
					}
				} else {
					if (debug) {
						Err.pr ("NOT-MATCH metricName: " + metricName + ", row: " +
							alarm.getMetricI ().getName ());
					}										
				}
				return yes;
			}			
		});
		
		// Runs on superseded alarms and has no come-good test; the alarm must have an ack time
		// that equals params[3] to the millisecond.
		initQuery (SmartgasDomainQueryEnum.CURRENT_ACKED_SUPERSEDED_ALARM, new SingleResultQuery (
				classes.getSupersededAlarmClass (),
					SmartgasDomainQueryEnum.CURRENT_ACKED_SUPERSEDED_ALARM.getDescription (),
						false) {
			// Tracing is on here, so every superseded alarm that is checked prints its match
			// steps.
			boolean debug = true;
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				SupersededAlarmI alarm = (SupersededAlarmI) obj;
				String displayName = (String) params [0];
				String metricName = (String) params [1];
				Date date = (Date) params [2];
				long time = date.getTime ();
				Date ackDate = (Date) params [3];
				long ackTime = ackDate.getTime ();
				// NB ignore gas type.
				if (alarm.getMetricI ().getName ().equals (metricName)) {
					if (debug) {
						Err.pr ("MATCH metricName: " + metricName);
					}
					if (alarm.getMetricI ().getMapPointI ().getDisplayName ().equals (displayName)) {
						if (debug) {
							Err.pr ("\tMATCH displayName: " + displayName);
						}
						if (time > alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ()) {
							if (debug) {
								Err.pr ("\t\tMATCH before: " + date);
							}
							if (alarm.getMetricI ().getMapPointI ().getEndTime () != null && 
									time > alarm.getMetricI ().getMapPointI ().getEndTime ().getTime ()) {
								if (debug) {
									Err.pr ("\t\t\tNOT-MATCH, row probably already ended: " +
										alarm.getMetricI ().getMapPointI ().getEndTime ());
								}
							} else {
								if (debug) {
									Err.pr ("\t\t\tMATCH no end time or ends in the future");
								}
								if (alarm.getAckTime () != null) {
									if (alarm.getAckTime ().getTime () == ackTime) {
										if (debug) {
											Err.pr ("\t\t\t\tMATCH ack time");
										}
										yes = true;
									} else {
										if (debug) {
											Err.pr ("\t\t\t\tNOT-MATCH, wrong ack time, alarm has " +
												alarm.getAckTime () + ", when looking for " + ackDate);
										}
									}
								} else {
									if (debug) {
										Err.pr ("\t\t\t\tNOT-MATCH, no ack time when looking for " +
											ackDate);
									}
								}
							}
						} else {
							if (debug) {
								Err.pr ("\t\tNOT-MATCH before: " + date + ", row: " + 
									alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ());
							}
						}
					} else {
						if (debug) {
							Err.pr ("\tNOT-MATCH displayName: " + displayName + ", row: " + 
								alarm.getMetricI ().getMapPointI ().getDisplayName ());
						}						
					}
				} else {
					if (debug) {
						Err.pr ("NOT-MATCH metricName: " + metricName + ", row: " +
							alarm.getMetricI ().getName ());
					}										
				}
				return yes;
			}			
		});
				
		// Unlike CURRENT_ACKED_ALARM, this requires a come-good time to be set, as well as an ack
		// time equal to params[3].
		initQuery (SmartgasDomainQueryEnum.PAST_ALARM, new SingleResultQuery (
				classes.getAlarmClass (),
					SmartgasDomainQueryEnum.PAST_ALARM.getDescription (), false) {
			boolean debug = false;
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				AlarmI alarm = (AlarmI) obj;
				String displayName = (String) params [0];
				String metricName = (String) params [1];
				Date date = (Date) params [2];
				long time = date.getTime ();
				long ackTime = ((Date) params [3]).getTime ();
				if (alarm.getMetricI ().getName ().equals (metricName)) {
					if (debug) {
						Err.pr ("MATCH metricName: " + metricName);
					}
					if (alarm.getMetricI ().getMapPointI ().getDisplayName ().equals (displayName)) {
						if (debug) {
							Err.pr ("\tMATCH displayName: " + displayName);
						}
						if (time > alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ()) {
							if (debug) {
								Err.pr ("\t\tMATCH before: " + date);
							}
							if (alarm.getMetricI ().getMapPointI ().getEndTime () != null && 
									time > alarm.getMetricI ().getMapPointI ().getEndTime ().getTime ()) {
								if (debug) {
									Err.pr ("\t\t\tNOT-MATCH, row probably already ended: " +
										alarm.getMetricI ().getMapPointI ().getEndTime ());
								}
							} else {
								if (debug) {
									Err.pr ("\t\t\tMATCH no end time or ends in the future");
								}
								if (alarm.getComeGoodTime () != null) {
									if (debug) {
										Err.pr ("\t\t\t\tMATCH come good time");
									}
									if (alarm.getAckTime () != null && alarm.getAckTime ().getTime () == ackTime) {
										if (debug) {
											Err.pr ("\t\t\t\tMATCH ack time");
										}
										yes = true;
									} else {
										if (debug) {
											Err.pr ("\t\t\t\tNOT-MATCH, wrong ack time");
										}						
									}
								} else {
									if (debug) {
										Err.pr ("\t\t\t\tNOT-MATCH, row has already come good");
									}
								}
							}
						} else {
							if (debug) {
								Err.pr ("\t\tNOT-MATCH before: " + date + ", row: " + 
									alarm.getMetricI ().getMapPointI ().getStartTime ().getTime ());
							}
						}
					} else {
						if (debug) {
							Err.pr ("\tNOT-MATCH displayName: " + displayName + ", row: " + 
								alarm.getMetricI ().getMapPointI ().getDisplayName ());
						}						
					}
				} else {
					if (debug) {
						Err.pr ("NOT-MATCH metricName: " + metricName + ", row: " +
							alarm.getMetricI ().getName ());
					}										
				}
				return yes;
			}			
		});
		
		// Matches alarms acked at or after params[0] whose map point has no end time; the date is
		// not checked against the map point's start.
		initQuery (SmartgasDomainQueryEnum.RECENT_ACK_ALARMS, new LoopingQuery (
				classes.getAlarmClass (),
					SmartgasDomainQueryEnum.RECENT_ACK_ALARMS.getDescription ()) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				AlarmI alarm = (AlarmI) obj;
				if (alarm.getAckTime () != null && 
						alarm.getAckTime ().getTime () >= ((Date) params [0]).getTime ()) {
					if (alarm.getMetricI ().getMapPointI ().getEndTime () == null) {
						yes = true;
					}
				}
				return yes;
			}			
		});
		
		// Matches maintenances starting at or after params[0] whose metric's map point is still
		// open.
		initQuery (SmartgasDomainQueryEnum.RECENT_MAINTENANCES, new LoopingQuery (
				classes.getMaintenanceClass (),
					SmartgasDomainQueryEnum.RECENT_MAINTENANCES.getDescription ()) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				MaintenanceI maintenance = (MaintenanceI) obj;
				long time = ((Date) params [0]).getTime ();
				if (maintenance.getStartTime ().getTime () >= time) {
					if (maintenance.getMetricI ().getMapPointI ().getEndTime () == null) {
						yes = true;
					}
				}
				return yes;
			}			
		});
		
		// The superseded-alarm counterpart of RECENT_ACK_ALARMS, with the same ack-time bound and
		// the same open map point test.
		initQuery (SmartgasDomainQueryEnum.RECENT_ACK_SUPERSEDED_ALARMS, new LoopingQuery (
				classes.getSupersededAlarmClass (),
					SmartgasDomainQueryEnum.RECENT_ACK_SUPERSEDED_ALARMS.getDescription ()) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				SupersededAlarmI alarm = (SupersededAlarmI) obj;
				if (alarm.getAckTime () != null && 
						alarm.getAckTime ().getTime () >= ((Date) params [0]).getTime ()) {
					if (alarm.getMetricI ().getMapPointI ().getEndTime () == null) {
						yes = true;
					}
				}
				return yes;
			}					
		});
		
		// MAPIMAGE and TARPS keep the default matching. Both fail on more than one row, and only
		// TARPS also fails when there are none.
		initQuery (SmartgasDomainQueryEnum.MAPIMAGE, new SingleResultQuery (
				classes.getMapImageClass (), 
					SmartgasDomainQueryEnum.MAPIMAGE.getDescription (), false) {
		});
		initQuery (SmartgasDomainQueryEnum.TARPS, new SingleResultQuery (
				classes.getTarpsClass (), SmartgasDomainQueryEnum.TARPS.getDescription (), true) {
		});
		// Needs no params. It matches alarms that have not come good and whose map point has no
		// end time.
		initQuery (SmartgasDomainQueryEnum.INTERESTING_ALARMS, new LoopingQuery (
				classes.getAlarmClass (),
					SmartgasDomainQueryEnum.INTERESTING_ALARMS.getDescription ()) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				AlarmI alarm = (AlarmI) obj;
				// Checks that the map point exists before getEndTime is called on it below.
				Assert.isFalse (alarm.getMetricI ().getMapPointI () == null, 
						"Alarm has to be for a mapPoint");
				if (alarm.getComeGoodTime () == null) {
					if (alarm.getMetricI ().getMapPointI ().getEndTime () == null) {
						yes = true;
					}
				}
				return yes;
			}			
		});		
		initQuery (SmartgasDomainQueryEnum.ALL_ALARM_INPUT_VALUES, new LoopingQuery (
				classes.getAlarmInputValueClass (),
					SmartgasDomainQueryEnum.ALL_ALARM_INPUT_VALUES.getDescription ()) {
			// Overrides the params-free form of match, so this query reads no parameters; it keeps
			// only input values tied to an alarm.
			@Override public boolean match (Object obj) {
				boolean yes = false;
				AlarmInputValueI anal = (AlarmInputValueI) obj;
				if (anal.getAlarmI () != null) {
					yes = true;
				}
				return yes;
			}			
		});		
		initQuery (SmartgasDomainQueryEnum.ALL_SUPERSEDED_ALARM_INPUT_VALUES, new LoopingQuery (
				classes.getAlarmInputValueClass (),
					SmartgasDomainQueryEnum.ALL_SUPERSEDED_ALARM_INPUT_VALUES.getDescription ()) {
			// Keeps only the input values tied to a superseded alarm, from the same class the
			// query above reads.
			@Override public boolean match (Object obj) {
				boolean yes = false;
				AlarmInputValueI anal = (AlarmInputValueI) obj;
				if (anal.getSupersededAlarmI () != null) {
					yes = true;
				}
				return yes;
			}			
		});		
		// params[0] is a display name and params[1] a Date. Only the end is tested, not the start,
		// so a map point starting after the date still matches: with start 3000, no end and date
		// 1000, it is returned.
		initQuery (SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME, new SingleResultQuery (
				classes.getMapPointClass (), 
					SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME.getDescription (), false) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				long time = ((Date) params [1]).getTime ();
				MapPointI mapPoint = (MapPointI) obj;
				if (Utils.equals (mapPoint.getDisplayName (), params [0])) {
					if (mapPoint.getEndTime () == null || time <= mapPoint.getEndTime ().getTime ()) {
						yes = true;
					}
				}
				return yes;
			}
		});		
		// params[0] is a user name and params[1] a Date. Each candidate is logged under
		// ALWAYS_AUTHENTICATING, and, as in CURRENT_MAPPOINT_BY_NAME, only the end time bounds the
		// match.
		initQuery (SmartgasDomainQueryEnum.CURRENT_USER_BY_NAME, new SingleResultQuery (
				classes.getUserClass (), 
					SmartgasDomainQueryEnum.CURRENT_USER_BY_NAME.getDescription (), false) {
			@Override public boolean match (Object obj, Object [] params) {
				boolean yes = false;
				long time = ((Date) params [1]).getTime ();
				UserI user = (UserI) obj;
				Err.pr (AppNote.ALWAYS_AUTHENTICATING, "Attempt match for <" + user.getUserName () + "> against <" +
					params [0] + "> and <" + params [1] + ">");
				if (Utils.equals (user.getUserName (), params [0])) {
					if (user.getEndTime () == null || time <= user.getEndTime ().getTime ()) {
						yes = true;
					}
				}
				return yes;
			}
		});		
	}	
	
}
