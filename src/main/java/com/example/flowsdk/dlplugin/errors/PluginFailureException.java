/*
 * Plugin exception subtype for failures; it adds no fields or message.
 */
package com.example.flowsdk.dlplugin.errors;

public class PluginFailureException extends PluginException {

    public PluginFailureException() {
        super();
    }
}
