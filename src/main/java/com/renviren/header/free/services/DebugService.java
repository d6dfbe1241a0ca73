/*
 * Declares an empty class with no fields or methods.
 */
package com.renviren.header.free.services;

public class DebugService {
}
