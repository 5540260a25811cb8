/*
 * Declares an empty public class holding no fields or methods.
 */
package com.sollatro.applock;

public class DataBindingTriggerClass {
}
