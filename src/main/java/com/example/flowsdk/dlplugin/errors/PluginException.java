/*
 * Checked base exception for plugin errors, carrying no message or cause.
 */
package com.example.flowsdk.dlplugin.errors;

public class PluginException extends Exception{

    public PluginException() {
        super();
    }
}
