package com.facebook.react;

/**
 * Stand-in for React Native's instance manager, the host of the JS engine. No JS engine runs on
 * the JVM, so this one holds nothing: the project only hands it on from screen to screen.
 */
public class ReactInstanceManager {
}
