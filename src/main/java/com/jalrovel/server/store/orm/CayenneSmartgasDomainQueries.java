/*
 * Builds a fixed set of filtered queries over the smartgas entity classes. The constructor takes
 * each entity class from SmartgasDatabaseClasses and passes each query to the inherited initQuery,
 * together with a key. Most keys are SmartgasDomainQueryEnum values; the redundant-reading keys
 * come from the shared domain factory. Each query pairs an entity class with a filter string,
 * whose $-prefixed placeholders are named in a parameter array. Queries meant to yield one object
 * override formSingleResult to take the first row, and chkResult to print diagnostics and call
 * Err.error when more than one row comes back.
 */
package com.jalrovel.server.store.orm;

import com.jalrovel.server.business.domain.SmartgasDatabaseClasses;
import com.obrenex.alarmer.common.domain.DomainFactoryI;
import com.obrenex.alarmer.common.domain.DomainSession;
import com.obrenex.common.store.DomainQueryEnum;
import com.obrenex.common.utils.Err;
import com.obrenex.common.utils.Print;
import com.obrenex.server.store.DomainQueries;
import com.obrenex.server.store.orm.CayenneInterpretedQuery;

import java.util.Collection;

/**
 * All queries are created in the constructor and no other methods are declared, so the set is
 * complete as soon as an instance exists.
 */
public class CayenneSmartgasDomainQueries extends DomainQueries {
  /**
   * Read once when the class is initialised. It is used only to get the keys of the ten-minutely,
   * hourly and daily reading queries; the Smartgas enum keys need no factory.
   */
  private static final DomainFactoryI DOMAIN_FACTORY = DomainSession.getDomainFactoryInstance();

  /**
   * dbClasses supplies the entity class each query runs against; each getter result is read here
   * at construction time.
   */
  public CayenneSmartgasDomainQueries(SmartgasDatabaseClasses dbClasses) {
    // No filter and no parameter names, so every sample point row is selected. The empty braces
    // make an anonymous subclass that overrides nothing. loggingMonitor is an inherited field,
    // read after the implicit super() call.
    initQuery(SmartgasDomainQueryEnum.ALL_SAMPLEPOINTS, new CayenneInterpretedQuery(dbClasses.getSamplePointClass(),
                                                                                    SmartgasDomainQueryEnum.ALL_SAMPLEPOINTS.getDescription(),
                                                                                    null, null, null, loggingMonitor){});
    // This time window is shared by the user and map point queries: start is exclusive, end is
    // inclusive, and a null endTime leaves the window open. With startTime 09:00 and endTime
    // 17:00, a given time of 09:00 does not match, 09:01 and 17:00 do, and 17:01 does not.
    initQuery(SmartgasDomainQueryEnum.CURRENT_USERS, new CayenneInterpretedQuery(dbClasses.getUserClass(),
                                                                                 SmartgasDomainQueryEnum.CURRENT_USERS.getDescription(),
                                                                                 "$currentTimeParam > startTime and (endTime = null or $currentTimeParam <= endTime)",
                                                                                 null,
                                                                                 new String[]{"currentTimeParam"},
                                                                                 loggingMonitor){});

    // Needs endTime to be set and the given time to be past it; with endTime 12:00 a user
    // matches from just after 12:00. Users whose startTime is not yet before the given time match neither
    // this query nor CURRENT_USERS.
    initQuery(SmartgasDomainQueryEnum.EXPIRED_USERS, new CayenneInterpretedQuery(dbClasses.getUserClass(),
                                                                                 SmartgasDomainQueryEnum.EXPIRED_USERS.getDescription(),
                                                                                 "$currentTimeParam > startTime and (endTime != null and $currentTimeParam > endTime)",
                                                                                 null,
                                                                                 new String[]{"currentTimeParam"},
                                                                                 loggingMonitor) {
    });

    // Unfiltered like ALL_SAMPLEPOINTS, but over the gas point class.
    initQuery(SmartgasDomainQueryEnum.ALL_GASPOINTS, new CayenneInterpretedQuery(dbClasses.getGasPointClass(),
                                                                                 SmartgasDomainQueryEnum.ALL_GASPOINTS.getDescription(),
                                                                                 null, null, null, loggingMonitor){});
    // Exact match on name. The anonymous subclass overrides two hooks so the query gives one
    // object instead of a list.
    initQuery(SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME, new CayenneInterpretedQuery(dbClasses.getSamplePointClass(),
                                                                                       SmartgasDomainQueryEnum.SAMPLEPOINT_BY_NAME.getDescription(),
                                                                                       "name = $nameParam",
                                                                                       null,
                                                                                       new String[]{"nameParam"},
                                                                                       loggingMonitor) {
      // Takes element zero of the collection's array form. When the list is empty, setSingleResult
      // is not called by this method.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // Zero rows returns quietly, meaning no sample point has that name. Two or more rows means
      // the name is not unique, and the details are printed before Err.error is called.
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          // id, cayenneFilter and parameters are inherited fields. They are printed first so that
          // the error text can refer to the details "above".
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          // The letter tag is only a label. Tags (d), (e) and (f) recur in later queries, so the
          // printed Id is what tells the query apart.
          Err.error(new String[]{"(a) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // No filter, so the result holds every row of the TARPS class. chkResult therefore checks how
    // many rows the whole table has.
    initQuery(SmartgasDomainQueryEnum.TARPS, new CayenneInterpretedQuery(dbClasses.getTarpsClass(),
                                                                          SmartgasDomainQueryEnum.TARPS.getDescription(),
                                                                          null,
                                                                          null,
                                                                          null,
                                                                          loggingMonitor) {

      // Same first-element rule as the other single-result queries. When exactly one row exists,
      // the choice of element cannot differ.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      public void chkResult(Collection resultList) {
        // Unlike the other single-result queries, an empty result is an error here, because the
        // row is expected to exist from database creation.
        if (resultList.size() == 0){
          Err.error("TARPS should have been set when created database");
        }
        else if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(b) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // Another unfiltered single-row query, over the map image class. Unlike TARPS, a missing row
    // is allowed.
    initQuery(SmartgasDomainQueryEnum.MAPIMAGE, new CayenneInterpretedQuery(dbClasses.getMapImageClass(),
                                                                             SmartgasDomainQueryEnum.MAPIMAGE.getDescription(),
                                                                             null,
                                                                             null,
                                                                             null,
                                                                             loggingMonitor) {

      // The first row becomes the single result. Nothing is set when there is no image.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // An empty table passes. Two or more map image rows are reported with tag (c).
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(c) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }

    });

    // Matches displayName inside the current-time window. One display name may have several map
    // points over time, as long as only one window covers the given moment. With windows
    // 08:00–12:00 and 12:00–open, only the first matches at 12:00 and only the second at 12:01.
    initQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME, new CayenneInterpretedQuery(dbClasses.getMapPointClass(),
                                                                                            SmartgasDomainQueryEnum.CURRENT_MAPPOINT_BY_NAME.getDescription(),
                                                                                            "displayName = $displayNameParam and $currentTimeParam > startTime and (endTime = null or $currentTimeParam <= endTime)",
                                                                                            null,
                                                                                            new String[]{"displayNameParam", "currentTimeParam"},
                                                                                            loggingMonitor) {
      // The first match becomes the single result. When no map point is current, this method sets
      // nothing.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // Two windows covering the same moment for one display name give more than one row, which is
      // reported with tag (d).
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(d) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // There is no time condition, so every map point whose sample point has the name matches,
    // ended ones included. The query therefore expects at most one map point per sample point
    // name.
    initQuery(SmartgasDomainQueryEnum.MAPPOINT_ONLY_BY_PHYSICAL_NAME,
              new CayenneInterpretedQuery(dbClasses.getMapPointClass(),
                                          SmartgasDomainQueryEnum.MAPPOINT_ONLY_BY_PHYSICAL_NAME.getDescription(),
                                          "samplePoint.name = $physicalNameParam",
                                          null,
                                          new String[]{"physicalNameParam"},
                                          loggingMonitor) {
      // Same first-element rule; nothing is set when the sample point has no map point.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // Two or more map points for the name are reported. The tag (d) is shared with
      // CURRENT_MAPPOINT_BY_NAME.
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(d) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // Same lookup through samplePoint.name as MAPPOINT_ONLY_BY_PHYSICAL_NAME, but narrowed to the
    // map point whose window covers currentTimeParam. Ended map points for that name are left out
    // unless currentTimeParam falls inside their window.
    initQuery(SmartgasDomainQueryEnum.MAPPOINT_BY_PHYSICAL_NAME, new CayenneInterpretedQuery(dbClasses.getMapPointClass(),
                                                                                              SmartgasDomainQueryEnum.MAPPOINT_BY_PHYSICAL_NAME.getDescription(),
                                                                                              "samplePoint.name = $physicalNameParam and $currentTimeParam > startTime and (endTime = null or $currentTimeParam <= endTime)",
                                                                                              null,
                                                                                              new String[]{"physicalNameParam", "currentTimeParam"},
                                                                                              loggingMonitor) {
      // The first current map point becomes the single result.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // Overlapping current windows for one sample point name are reported with tag (e).
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(e) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // Gas points are matched only through their sample point's name; gasName is not part of this
    // filter. A sample point with more than one gas point therefore gives more than one row.
    initQuery(SmartgasDomainQueryEnum.GASPOINT_BY_PHYSICAL_NAME, new CayenneInterpretedQuery(dbClasses.getGasPointClass(),
                                                                                              SmartgasDomainQueryEnum.GASPOINT_BY_PHYSICAL_NAME.getDescription(),
                                                                                              "samplePoint.name = $physicalNameParam",
                                                                                              null,
                                                                                              new String[]{"physicalNameParam"},
                                                                                              loggingMonitor) {
      // The first gas point becomes the single result; nothing is set on an empty list.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // More than one gas point for the name is reported. Tag (e) is shared with
      // MAPPOINT_BY_PHYSICAL_NAME.
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(e) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // Matches userName within the same window as CURRENT_USERS, so a user whose endTime is before
    // currentTimeParam is not found.
    initQuery(SmartgasDomainQueryEnum.CURRENT_USER_BY_NAME, new CayenneInterpretedQuery(dbClasses.getUserClass(),
                                                                                        SmartgasDomainQueryEnum.CURRENT_USER_BY_NAME.getDescription(),
                                                                                        "userName = $nameParam and $currentTimeParam > startTime and (endTime = null or $currentTimeParam <= endTime)",
                                                                                        null,
                                                                                        new String[]{"nameParam", "currentTimeParam"},
                                                                                        loggingMonitor) {
      // The first matching user becomes the single result.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // Two current users with the same userName are reported. The message here names the entity
      // instead of giving a letter tag.
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1) {
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"Does not have one User for name given, has " + resultList.size()});
        }
      }
    });
    
    // The lastUpdate bound is inclusive: with pastTimeParam 10:00, an entry updated exactly at
    // 10:00 matches. messageParam must equal message exactly.
    initQuery(SmartgasDomainQueryEnum.ERROR_LOG_RECENT_BY_NAME, new CayenneInterpretedQuery(dbClasses.getErrorLogClass(),
                                                                                             SmartgasDomainQueryEnum.ERROR_LOG_RECENT_BY_NAME.getDescription(),
                                                                                             "lastUpdate >= $pastTimeParam and message = $messageParam",
                                                                                             null,
                                                                                             new String[]{"pastTimeParam", "messageParam"},
                                                                                             loggingMonitor) {
      // The first matching log entry becomes the single result.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // Two log rows with the same message since pastTimeParam are reported as an error.
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1) {
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"Does not have one Error Log for name given, has " + resultList.size()});
        }
      }
    });
    
    // Same inclusive lower bound as ERROR_LOG_RECENT_BY_NAME, but without the message match and
    // with no single-result hooks, so every entry since pastTimeParam is returned.
    initQuery(SmartgasDomainQueryEnum.ERROR_LOG_HISTORY, new CayenneInterpretedQuery(dbClasses.getErrorLogClass(),
                                                                                             SmartgasDomainQueryEnum.ERROR_LOG_HISTORY.getDescription(),
                                                                                             "lastUpdate >= $pastTimeParam",
                                                                                             null,
                                                                                             new String[]{"pastTimeParam"},
                                                                                             loggingMonitor){});

    // Selects map points of the named sample point that have any endTime set. The endTime is not
    // compared to a time, so a map point whose endTime lies in the future also matches.
    initQuery(SmartgasDomainQueryEnum.HISTORICAL_MAPPOINTS_BY_NAME, new CayenneInterpretedQuery(dbClasses.getMapPointClass(),
                                                                                                 SmartgasDomainQueryEnum.HISTORICAL_MAPPOINTS_BY_NAME.getDescription(),
                                                                                                 "samplePoint.name = $nameParam and endTime != null",
                                                                                                 null,
                                                                                                 new String[]{"nameParam"},
                                                                                                 loggingMonitor){});

    // All map points whose window covers currentTimeParam, with no name condition.
    initQuery(SmartgasDomainQueryEnum.CURRENT_MAPPOINTS, new CayenneInterpretedQuery(dbClasses.getMapPointClass(),
                                                                                             SmartgasDomainQueryEnum.CURRENT_MAPPOINTS.getDescription(),
                                                                                             "$currentTimeParam > startTime and (endTime = null or $currentTimeParam <= endTime)",
                                                                                             null,
                                                                                             new String[]{"currentTimeParam"},
                                                                                             loggingMonitor) {});


    // Both time bounds are inclusive, and readings linked to a maintenance are left out. With
    // fromTimeParam 10:00 and toTimeParam 10:10, readings at both 10:00 and 10:10 match.
    initQuery(SmartgasDomainQueryEnum.MINUTELY_GRAPH_LINE_READINGS, new CayenneInterpretedQuery(dbClasses.getReadingClass(),
                                                                                                 SmartgasDomainQueryEnum.MINUTELY_GRAPH_LINE_READINGS.getDescription(),
                                                                                                 "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime >= $fromTimeParam and sampleTime <= $toTimeParam and maintenance = null",
                                                                                                 null,
                                                                                                 new String[]{"gasNameParam", "fromTimeParam", "toTimeParam", "samplePointNameParam"},
                                                                                                 loggingMonitor) {});


    // This key comes from the domain factory, not SmartgasDomainQueryEnum. The cast throws
    // ClassCastException if the returned object is not a DomainQueryEnum.
    DomainQueryEnum tenMinutelyQEnum = (DomainQueryEnum) DOMAIN_FACTORY.getRedundantReadingsQueryEnumTEN_MINUTELY_GRAPH_LINE_READINGS();
    // Same filter and parameter names as MINUTELY_GRAPH_LINE_READINGS, run against the
    // ten-minutely reading class. The description comes from the factory's key.
    initQuery(tenMinutelyQEnum, new CayenneInterpretedQuery(dbClasses.getTenMinutelyReadingClass(),
                                                            tenMinutelyQEnum.getDescription(),
                                                            "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime >= $fromTimeParam and sampleTime <= $toTimeParam and maintenance = null",
                                                            null,
                                                            new String[]{"gasNameParam", "fromTimeParam", "toTimeParam", "samplePointNameParam"},
                                                            loggingMonitor) {});

    // Hourly counterpart: the same factory-key cast and the same filter, over the hourly reading
    // class.
    DomainQueryEnum hourlyQEnum = (DomainQueryEnum) DOMAIN_FACTORY.getRedundantReadingsQueryEnumHOURLY_GRAPH_LINE_READINGS();
    initQuery(hourlyQEnum, new CayenneInterpretedQuery(dbClasses.getHourlyReadingClass(),
                                                       hourlyQEnum.getDescription(),
                                                       "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime >= $fromTimeParam and sampleTime <= $toTimeParam and maintenance = null",
                                                       null,
                                                       new String[]{"gasNameParam", "fromTimeParam", "toTimeParam", "samplePointNameParam"},
                                                       loggingMonitor) {});

    // Daily counterpart of the two queries above, over the daily reading class.
    DomainQueryEnum dailyQEnum = (DomainQueryEnum) DOMAIN_FACTORY.getRedundantReadingsQueryEnumDAILY_GRAPH_LINE_READINGS();
    initQuery(dailyQEnum, new CayenneInterpretedQuery(dbClasses.getDailyReadingClass(),
                                                      dailyQEnum.getDescription(),
                                                      "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime >= $fromTimeParam and sampleTime <= $toTimeParam and maintenance = null",
                                                      null,
                                                      new String[]{"gasNameParam", "fromTimeParam", "toTimeParam", "samplePointNameParam"},
                                                      loggingMonitor) {});



    // All raw readings for one gas point, identified by gasName together with its sample point's
    // name. There is no time condition and no maintenance condition.
    initQuery(SmartgasDomainQueryEnum.READINGS_BY_GAS_POINT, new CayenneInterpretedQuery(dbClasses.getReadingClass(),
                                                                                               SmartgasDomainQueryEnum.READINGS_BY_GAS_POINT.getDescription(),
                                                                                               "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam",
                                                                                               null,
                                                                                               new String[]{"gasNameParam", "samplePointNameParam"},
                                                                                               loggingMonitor) {});

    // Start is exclusive and end is inclusive, so back-to-back periods never share a reading. For
    // the periods 10:00–10:10 and 10:10–10:20, a reading at 10:10 falls only in the first. Unlike
    // the graph-line queries, maintenance readings are not excluded.
    initQuery(SmartgasDomainQueryEnum.READINGS_BY_GAS_POINT_OVER_PERIOD, new CayenneInterpretedQuery(dbClasses.getReadingClass(),
                                                                                                         SmartgasDomainQueryEnum.READINGS_BY_GAS_POINT_OVER_PERIOD.getDescription(),
                                                                                                         "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime > $startTimeParam and sampleTime <= $endTimeParam",
                                                                                                         null,
                                                                                                         new String[]{"gasNameParam", "samplePointNameParam", "startTimeParam", "endTimeParam"},
                                                                                                         loggingMonitor) {});

    // Exact-time lookup on the ten-minutely reading class. sampleTime must equal
    // tenMinutelyTimeParam exactly, so a time between two stored samples finds nothing.
    DomainQueryEnum tenMinuteQEnum = (DomainQueryEnum) DOMAIN_FACTORY.getRedundantReadingsQueryEnumTEN_MINUTELY_READING_BY_GAS_POINT_AT_TIME();
    initQuery(tenMinuteQEnum,
              new CayenneInterpretedQuery(dbClasses.getTenMinutelyReadingClass(),
                                          tenMinuteQEnum.getDescription(),
                                          "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime = $tenMinutelyTimeParam",
                                          null,
                                          new String[]{"gasNameParam", "samplePointNameParam", "tenMinutelyTimeParam"},
                                          loggingMonitor) {
      // The first reading at that instant becomes the single result.
      public void formSingleResult(Collection result) {
        if (!result.isEmpty()) {
          setSingleResult(result.toArray()[0]);
        }
      }

      // Two or more readings at the same instant for one gas point are reported.
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          // Prints a blank line to separate the diagnostics from earlier output.
          Err.pr("");
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"Does not return 'one only' for paramter values given (see list above), but " + resultList.size()});
        }
      }
    });

    // Hourly counterpart of the exact-time lookup, bound through hourlyTimeParam, with the same
    // single-result hooks.
    DomainQueryEnum hourlyRedundantEnum = (DomainQueryEnum) DOMAIN_FACTORY.getRedundantReadingsQueryEnumHOURLY_READING_BY_GAS_POINT_AT_TIME();
    initQuery(hourlyRedundantEnum,
              new CayenneInterpretedQuery(dbClasses.getHourlyReadingClass(),
                                          hourlyRedundantEnum.getDescription(),
                                          "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime = $hourlyTimeParam",
                                          null,
                                          new String[]{"gasNameParam", "samplePointNameParam", "hourlyTimeParam"},
                                          loggingMonitor) {
      public void formSingleResult(Collection result) {
        if (!result.isEmpty()) {
          setSingleResult(result.toArray()[0]);
        }
      }

      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("");
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"Does not return 'one only' for paramter values given (see list above), but " + resultList.size()});
        }
      }
    });

    // Daily counterpart of the exact-time lookup, bound through dailyTimeParam.
    DomainQueryEnum dailyRedundantEnum = (DomainQueryEnum) DOMAIN_FACTORY.getRedundantReadingsQueryEnumDAILY_READING_BY_GAS_POINT_AT_TIME();
    initQuery(dailyRedundantEnum,
              new CayenneInterpretedQuery(dbClasses.getDailyReadingClass(),
                                          dailyRedundantEnum.getDescription(),
                                          "gasPoint.gasName = $gasNameParam and gasPoint.samplePoint.name = $samplePointNameParam and sampleTime = $dailyTimeParam",
                                          null,
                                          new String[]{"gasNameParam", "samplePointNameParam", "dailyTimeParam"},
                                          loggingMonitor) {
      public void formSingleResult(Collection result) {
        if (!result.isEmpty()) {
          setSingleResult(result.toArray()[0]);
        }
      }

      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("");
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"Does not return 'one only' for paramter values given (see list above), but " + resultList.size()});
        }
      }
    });

    // Takes alarms acknowledged at or after upToTimeParam. The map point test only requires a null
    // endTime; it does not use the time window that CURRENT_ALARM uses.
    initQuery(SmartgasDomainQueryEnum.RECENT_ACK_ALARMS, new CayenneInterpretedQuery(dbClasses.getAlarmClass(),
                                                                                          SmartgasDomainQueryEnum.RECENT_ACK_ALARMS.getDescription(),
                                                                                          "ackTime >= $upToTimeParam and metric.mapPoint.endTime = null",
                                                                                          null,
                                                                                          new String[]{"upToTimeParam"},
                                                                                          loggingMonitor) {});

    // Same conditions for superseded alarms. The map point is reached through currentAlarm rather
    // than a metric of its own.
    initQuery(SmartgasDomainQueryEnum.RECENT_ACK_SUPERSEDED_ALARMS, new CayenneInterpretedQuery(dbClasses.getSupersededAlarmClass(),
                                                                                          SmartgasDomainQueryEnum.RECENT_ACK_SUPERSEDED_ALARMS.getDescription(),
                                                                                          "ackTime >= $upToTimeParam and currentAlarm.metric.mapPoint.endTime = null",
                                                                                          null,
                                                                                          new String[]{"upToTimeParam"},
                                                                                          loggingMonitor) {});

    // Maintenances started at or after upToTimeParam, on map points that have no endTime.
    initQuery(SmartgasDomainQueryEnum.RECENT_MAINTENANCES, new CayenneInterpretedQuery(dbClasses.getMaintenanceClass(),
                                                                                       SmartgasDomainQueryEnum.RECENT_MAINTENANCES.getDescription(),
                                                                                       "startTime >= $upToTimeParam and metric.mapPoint.endTime = null",
                                                                                       null,
                                                                                       new String[]{"upToTimeParam"},
                                                                                       loggingMonitor) {});

    // Takes no parameters. It selects alarms with no comeGoodTime whose map point has no endTime.
    initQuery(SmartgasDomainQueryEnum.INTERESTING_ALARMS, new CayenneInterpretedQuery(dbClasses.getAlarmClass(),
                                                                                           SmartgasDomainQueryEnum.INTERESTING_ALARMS.getDescription(),
                                                                                           "comeGoodTime = null and metric.mapPoint.endTime = null",
                                                                                           null,
                                                                                           null,
                                                                                           loggingMonitor) {});

    // This query and the next both read the alarm input value class, split by which link is set. A
    // value with neither link appears in neither result, and one with both links appears in both.
    initQuery(SmartgasDomainQueryEnum.ALL_ALARM_INPUT_VALUES, new CayenneInterpretedQuery(dbClasses.getAlarmInputValueClass(),
                                                                                           SmartgasDomainQueryEnum.ALL_ALARM_INPUT_VALUES.getDescription(),
                                                                                           "alarm != null",
                                                                                           null,
                                                                                           null,
                                                                                           loggingMonitor) {});
    // The superseded-alarm side of the split started by ALL_ALARM_INPUT_VALUES.
    initQuery(SmartgasDomainQueryEnum.ALL_SUPERSEDED_ALARM_INPUT_VALUES, new CayenneInterpretedQuery(dbClasses.getAlarmInputValueClass(),
                                                                                           SmartgasDomainQueryEnum.ALL_SUPERSEDED_ALARM_INPUT_VALUES.getDescription(),
                                                                                           "supersededAlarm != null",
                                                                                           null,
                                                                                           null,
                                                                                           loggingMonitor) {});
    
    // The alarm for one metric name on the map point with that display name. The map point's
    // window must cover currentTimeParam, and the alarm must not have come good (comeGoodTime
    // null).
    initQuery(SmartgasDomainQueryEnum.CURRENT_ALARM, new CayenneInterpretedQuery(dbClasses.getAlarmClass(),
                                                                                            SmartgasDomainQueryEnum.CURRENT_ALARM.getDescription(),
                                                                                            "metric.name = $metricNameParam and metric.mapPoint.displayName = $displayNameParam and $currentTimeParam > metric.mapPoint.startTime and (metric.mapPoint.endTime = null or $currentTimeParam <= metric.mapPoint.endTime) and comeGoodTime = null",
                                                                                            null,
                                                                                            new String[]{"displayNameParam", "metricNameParam", "currentTimeParam"},
                                                                                            loggingMonitor) {
      // The open alarm, when there is one, becomes the single result.
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // A second open alarm for the same metric and map point is reported with tag (f).
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(f) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // Adds an exact ackTime match to CURRENT_ALARM's filter, so only the open alarm with that
    // acknowledgement time is found.
    initQuery(SmartgasDomainQueryEnum.CURRENT_ACKED_ALARM, new CayenneInterpretedQuery(dbClasses.getAlarmClass(),
                                                                                       SmartgasDomainQueryEnum.CURRENT_ACKED_ALARM.getDescription(),
                                                                                       "metric.name = $metricNameParam and metric.mapPoint.displayName = $displayNameParam and $currentTimeParam > metric.mapPoint.startTime and (metric.mapPoint.endTime = null or $currentTimeParam <= metric.mapPoint.endTime) and comeGoodTime = null and ackTime = $ackTimeParam",
                                                                                       null,
                                                                                       new String[]{"displayNameParam", "metricNameParam", "currentTimeParam", "ackTimeParam"},
                                                                                       loggingMonitor) {
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // More than one open alarm with that ackTime is reported, again with tag (f).
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(f) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });
    
    // The metric and map point of a superseded alarm are reached through currentAlarm. There is no
    // comeGoodTime condition here, only the window and the exact ackTime.
    initQuery(SmartgasDomainQueryEnum.CURRENT_ACKED_SUPERSEDED_ALARM, new CayenneInterpretedQuery(dbClasses.getSupersededAlarmClass(),
                                                                                       SmartgasDomainQueryEnum.CURRENT_ACKED_SUPERSEDED_ALARM.getDescription(),
                                                                                       "currentAlarm.metric.name = $metricNameParam and currentAlarm.metric.mapPoint.displayName = $displayNameParam and $currentTimeParam > currentAlarm.metric.mapPoint.startTime and (currentAlarm.metric.mapPoint.endTime = null or $currentTimeParam <= currentAlarm.metric.mapPoint.endTime) and ackTime = $ackTimeParam",
                                                                                       null,
                                                                                       new String[]{"displayNameParam", "metricNameParam", "currentTimeParam", "ackTimeParam"},
                                                                                       loggingMonitor) {
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(f) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

    // Same shape as CURRENT_ACKED_ALARM, but requires comeGoodTime to be set, so it finds an alarm
    // that has already come good, matched by its ackTime.
    initQuery(SmartgasDomainQueryEnum.PAST_ALARM, new CayenneInterpretedQuery(dbClasses.getAlarmClass(),
                                                                               SmartgasDomainQueryEnum.PAST_ALARM.getDescription(),
                                                                               "metric.name = $metricNameParam and metric.mapPoint.displayName = $displayNameParam and $currentTimeParam > metric.mapPoint.startTime and (metric.mapPoint.endTime = null or $currentTimeParam <= metric.mapPoint.endTime) and comeGoodTime != null and ackTime = $ackTimeParam",
                                                                               null,
                                                                               new String[]{"displayNameParam", "metricNameParam", "currentTimeParam", "ackTimeParam"},
                                                                               loggingMonitor) {
      public void formSingleResult(Collection resultList) {
        if (!resultList.isEmpty()) {
          setSingleResult(resultList.toArray()[0]);
        }
      }

      // More than one matching alarm is reported with tag (f), the same tag as the three alarm
      // queries before it.
      public void chkResult(Collection resultList) {
        if (resultList.size() == 0) return;
        if (resultList.size() > 1){
          Err.pr("Id: " + id);
          Err.pr("Filter: " + cayenneFilter);
          Print.prArray(parameters, "Parameters");
          Print.prCollection(resultList, "Result");
          Err.error(new String[]{"(f) See above for details. Does not have one for params given, has " + resultList.size()});
        }
      }
    });

  }

}
