/*
 * Declares a public class with no fields or methods.
 */
package com.renviren.header.services;

public class DebugService {
}
