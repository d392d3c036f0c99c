/*
 * Stand-in for App Inventor's StopBlocksExecution, written for this project's compiled screen: ends an event
 * handler quietly.
 */
package com.google.appinventor.components.runtime.errors;

public class StopBlocksExecution extends RuntimeException {
}
