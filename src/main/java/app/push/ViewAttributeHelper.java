/*
 * Static one-line wrappers around platform APIs. Most of them register view attributes with a
 * PropertyMapper for view inspection: each returns the int id the mapper assigns to the named
 * property, and that id is later used to read the value. The rest build WindowInsets, set
 * ShortcutInfo builder fields, turn off status bar contrast and put the push sub service in the
 * foreground.
 */
package app.push;

import android.app.Notification;
import android.app.Person;
import android.content.LocusId;
import android.content.pm.ShortcutInfo;
import android.view.Window;
import android.view.WindowInsets;
import android.view.inspector.InspectionCompanion;
import android.view.inspector.PropertyMapper;

import java.util.function.IntFunction;

import com.galviza.jalrevo.service.PushSubService;

public abstract class ViewAttributeHelper {
    /**
     * mapInt registers an int property under the given attribute id and returns the property id to
     * keep for reading.
     */
    public static int mapAutoSizeStepGranularity(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapInt("autoSizeStepGranularity", i10);
    }

    public static int mapButtonTint(PropertyMapper propertyMapper, int i10) {
        // mapObject is used for tint lists and tint modes, since they are objects rather than
        // primitives; the same pattern repeats for the other tint methods below.
        return propertyMapper.mapObject("buttonTint", i10);
    }

    public static int mapButtonTintMode(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("buttonTintMode", i10);
    }

    public static int mapCheckMarkTint(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("checkMarkTint", i10);
    }

    public static int mapBackgroundTint(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("backgroundTint", i10);
    }

    public static int mapAutoSizeTextType(PropertyMapper propertyMapper, int i10, IntFunction<String> mapping) {
        // mapIntEnum also takes a function that turns each int value into the name shown by the
        // inspector.
        return propertyMapper.mapIntEnum("autoSizeTextType", i10, mapping);
    }

    public static WindowInsets.Builder newWindowInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static InspectionCompanion.UninitializedPropertyMapException newUninitializedPropertyMapException() {
        // Thrown by an InspectionCompanion when a property is read before mapProperties has run.
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    public static void setLocusId(ShortcutInfo.Builder builder, LocusId locusId) {
        builder.setLocusId(locusId);
    }

    public static void setLongLived(ShortcutInfo.Builder builder, boolean z10) {
        // Marks a shortcut as long-lived, so it can stay available after it is removed from
        // published shortcuts.
        builder.setLongLived(z10);
    }

    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }

    public static void disableStatusBarContrast(Window window) {
        // Lets the status bar draw without the contrast scrim that the system adds by default.
        window.setStatusBarContrastEnforced(false);
    }

    public static void startPushForeground(PushSubService pushSubService, Notification notification) {
        // Notification id 3; the third argument is the foreground service type passed to the
        // platform.
        pushSubService.startForeground(3, notification, 2);
    }

    public static int mapBackgroundTintMode(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("backgroundTintMode", i10);
    }

    public static int mapCheckMarkTintMode(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("checkMarkTintMode", i10);
    }

    public static int mapTint(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("tint", i10);
    }

    public static int mapTintMode(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("tintMode", i10);
    }

    public static int mapDrawableTint(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("drawableTint", i10);
    }

    public static int mapDrawableTintMode(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapObject("drawableTintMode", i10);
    }

    public static int mapAutoSizeMaxTextSize(PropertyMapper propertyMapper, int i10) {
        // Like the min-size variant below, this maps the auto-size bound as an int property.
        return propertyMapper.mapInt("autoSizeMaxTextSize", i10);
    }

    public static int mapAutoSizeMinTextSize(PropertyMapper propertyMapper, int i10) {
        return propertyMapper.mapInt("autoSizeMinTextSize", i10);
    }
}
