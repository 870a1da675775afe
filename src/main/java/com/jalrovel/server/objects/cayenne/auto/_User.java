/*
 * Maps a user record for Apache Cayenne: each scalar getter and setter reads or writes a named
 * property through CayenneDataObject, so values live in Cayenne's property store rather than in
 * Java fields. Each to-many relationship gets an add, a remove and a list getter keyed by the
 * relationship name: alarms, authorities, maintenances, map images, map point changes, roles,
 * superseded alarms, superseded map images and threshold changes. The class is abstract and adds
 * no behaviour of its own, so it is only used through a subclass. The string constants are the
 * names through which both the accessors and outside callers address each attribute or
 * relationship.
 */
package com.jalrovel.server.objects.cayenne.auto;

import java.util.Date;
import java.util.List;

import org.apache.cayenne.CayenneDataObject;

public abstract class _User extends CayenneDataObject {

    /**
     * Attribute names passed to readProperty and writeProperty; each must equal the attribute name
     * in the Cayenne mapping for the accessors to reach the stored value.
     */
    public static final String COMPANY_PROPERTY = "company";
    public static final String DESCRIPTION_PROPERTY = "description";
    public static final String EMAIL_PROPERTY = "email";
    public static final String END_TIME_PROPERTY = "endTime";
    public static final String FIRST_NAME_PROPERTY = "firstName";
    public static final String LAST_NAME_PROPERTY = "lastName";
    public static final String PASSWORD_PROPERTY = "password";
    public static final String PHONE_PROPERTY = "phone";
    public static final String START_TIME_PROPERTY = "startTime";
    public static final String USER_NAME_PROPERTY = "userName";

    /**
     * Relationship names; the add, remove and get methods below repeat these values as string
     * literals rather than using the constants, so a rename has to change both places.
     */
    public static final String ALARMS_PROPERTY = "alarms";
    public static final String AUTHORITIES_PROPERTY = "authorities";
    public static final String MAINTENANCES_PROPERTY = "maintenances";
    public static final String MAP_IMAGES_PROPERTY = "mapImages";
    public static final String REAL_MAP_POINT_CHANGES_PROPERTY = "realMapPointChanges";
    public static final String ROLES_PROPERTY = "roles";
    public static final String SUPERSEDED_ALARMS_PROPERTY = "supersededAlarms";
    public static final String SUPERSEDED_MAP_IMAGES_PROPERTY = "supersededMapImages";
    public static final String THRESHOLD_CHANGES_PROPERTY = "thresholdChanges";

    /**
     * Primary key column name; the key has no property constant or accessor on this class, so code
     * needing it must obtain it through Cayenne rather than a getter here.
     */
    public static final String PK_PK_COLUMN = "pk";

    /**
     * Each setter passes the value to writeProperty, which records the change with the object's
     * context; nothing reaches the database until that context commits.
     */
    public void setCompany(String company) {
        writeProperty(COMPANY_PROPERTY, company);
    }
    /**
     * Each getter casts the Object that readProperty returns; an unset attribute comes back as
     * null, while a stored value of another type would fail here with ClassCastException.
     */
    public String getCompany() {
        return (String)readProperty(COMPANY_PROPERTY);
    }

    public void setDescription(String description) {
        writeProperty(DESCRIPTION_PROPERTY, description);
    }
    public String getDescription() {
        return (String)readProperty(DESCRIPTION_PROPERTY);
    }

    public void setEmail(String email) {
        writeProperty(EMAIL_PROPERTY, email);
    }
    public String getEmail() {
        return (String)readProperty(EMAIL_PROPERTY);
    }

    /**
     * Start and end times are held as java.util.Date, whereas alarm reading times elsewhere in
     * this code are BigDecimal values.
     */
    public void setEndTime(Date endTime) {
        writeProperty(END_TIME_PROPERTY, endTime);
    }
    public Date getEndTime() {
        return (Date)readProperty(END_TIME_PROPERTY);
    }

    public void setFirstName(String firstName) {
        writeProperty(FIRST_NAME_PROPERTY, firstName);
    }
    public String getFirstName() {
        return (String)readProperty(FIRST_NAME_PROPERTY);
    }

    public void setLastName(String lastName) {
        writeProperty(LAST_NAME_PROPERTY, lastName);
    }
    public String getLastName() {
        return (String)readProperty(LAST_NAME_PROPERTY);
    }

    public void setPassword(String password) {
        writeProperty(PASSWORD_PROPERTY, password);
    }
    public String getPassword() {
        return (String)readProperty(PASSWORD_PROPERTY);
    }

    public void setPhone(String phone) {
        writeProperty(PHONE_PROPERTY, phone);
    }
    public String getPhone() {
        return (String)readProperty(PHONE_PROPERTY);
    }

    public void setStartTime(Date startTime) {
        writeProperty(START_TIME_PROPERTY, startTime);
    }
    public Date getStartTime() {
        return (Date)readProperty(START_TIME_PROPERTY);
    }

    public void setUserName(String userName) {
        writeProperty(USER_NAME_PROPERTY, userName);
    }
    public String getUserName() {
        return (String)readProperty(USER_NAME_PROPERTY);
    }

    /**
     * Passing true tells Cayenne to set the reverse relationship as well, so the added alarm's own
     * link to this user is updated in the same call.
     */
    public void addToAlarms(com.jalrovel.server.objects.cayenne.Alarm obj) {
        addToManyTarget("alarms", obj, true);
    }
    /**
     * True again updates the reverse side, so the removed alarm no longer refers to this user.
     */
    public void removeFromAlarms(com.jalrovel.server.objects.cayenne.Alarm obj) {
        removeToManyTarget("alarms", obj, true);
    }
    /**
     * readProperty returns Object, so the to-many list needs an unchecked cast; Cayenne hands back
     * a List for to-many properties, which is why the warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.Alarm> getAlarms() {
        return (List<com.jalrovel.server.objects.cayenne.Alarm>)readProperty("alarms");
    }


    /**
     * Same pattern as alarms: true keeps each Authority's link back to this user in step with this
     * list.
     */
    public void addToAuthorities(com.jalrovel.server.objects.cayenne.Authority obj) {
        addToManyTarget("authorities", obj, true);
    }
    public void removeFromAuthorities(com.jalrovel.server.objects.cayenne.Authority obj) {
        removeToManyTarget("authorities", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.Authority> getAuthorities() {
        return (List<com.jalrovel.server.objects.cayenne.Authority>)readProperty("authorities");
    }


    public void addToMaintenances(com.jalrovel.server.objects.cayenne.Maintenance obj) {
        addToManyTarget("maintenances", obj, true);
    }
    public void removeFromMaintenances(com.jalrovel.server.objects.cayenne.Maintenance obj) {
        removeToManyTarget("maintenances", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.Maintenance> getMaintenances() {
        return (List<com.jalrovel.server.objects.cayenne.Maintenance>)readProperty("maintenances");
    }


    public void addToMapImages(com.jalrovel.server.objects.cayenne.MapImage obj) {
        addToManyTarget("mapImages", obj, true);
    }
    public void removeFromMapImages(com.jalrovel.server.objects.cayenne.MapImage obj) {
        removeToManyTarget("mapImages", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.MapImage> getMapImages() {
        return (List<com.jalrovel.server.objects.cayenne.MapImage>)readProperty("mapImages");
    }


    /**
     * The relationship is named realMapPointChanges but its elements are MapPoint objects, which
     * is the type to add or remove.
     */
    public void addToRealMapPointChanges(com.jalrovel.server.objects.cayenne.MapPoint obj) {
        addToManyTarget("realMapPointChanges", obj, true);
    }
    public void removeFromRealMapPointChanges(com.jalrovel.server.objects.cayenne.MapPoint obj) {
        removeToManyTarget("realMapPointChanges", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.MapPoint> getRealMapPointChanges() {
        return (List<com.jalrovel.server.objects.cayenne.MapPoint>)readProperty("realMapPointChanges");
    }


    /**
     * Roles follow the same add, remove and get pattern, with the reverse side updated on each
     * change.
     */
    public void addToRoles(com.jalrovel.server.objects.cayenne.Role obj) {
        addToManyTarget("roles", obj, true);
    }
    public void removeFromRoles(com.jalrovel.server.objects.cayenne.Role obj) {
        removeToManyTarget("roles", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.Role> getRoles() {
        return (List<com.jalrovel.server.objects.cayenne.Role>)readProperty("roles");
    }


    /**
     * Superseded alarms are a separate relationship from alarms, so adding one here does not touch
     * the alarms list.
     */
    public void addToSupersededAlarms(com.jalrovel.server.objects.cayenne.SupersededAlarm obj) {
        addToManyTarget("supersededAlarms", obj, true);
    }
    public void removeFromSupersededAlarms(com.jalrovel.server.objects.cayenne.SupersededAlarm obj) {
        removeToManyTarget("supersededAlarms", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.SupersededAlarm> getSupersededAlarms() {
        return (List<com.jalrovel.server.objects.cayenne.SupersededAlarm>)readProperty("supersededAlarms");
    }


    public void addToSupersededMapImages(com.jalrovel.server.objects.cayenne.SupersededMapImage obj) {
        addToManyTarget("supersededMapImages", obj, true);
    }
    public void removeFromSupersededMapImages(com.jalrovel.server.objects.cayenne.SupersededMapImage obj) {
        removeToManyTarget("supersededMapImages", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.SupersededMapImage> getSupersededMapImages() {
        return (List<com.jalrovel.server.objects.cayenne.SupersededMapImage>)readProperty("supersededMapImages");
    }


    /**
     * Threshold changes follow the same pattern; true keeps each ThresholdChange's link to this
     * user in step.
     */
    public void addToThresholdChanges(com.jalrovel.server.objects.cayenne.ThresholdChange obj) {
        addToManyTarget("thresholdChanges", obj, true);
    }
    public void removeFromThresholdChanges(com.jalrovel.server.objects.cayenne.ThresholdChange obj) {
        removeToManyTarget("thresholdChanges", obj, true);
    }
    @SuppressWarnings("unchecked")
    public List<com.jalrovel.server.objects.cayenne.ThresholdChange> getThresholdChanges() {
        return (List<com.jalrovel.server.objects.cayenne.ThresholdChange>)readProperty("thresholdChanges");
    }


}
