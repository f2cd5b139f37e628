/*
 * Abstract base type that declares no members, state or behavior.
 */
package fr.lantabex.pulsar.ui.widget;

public abstract class WidgetBase {

}
