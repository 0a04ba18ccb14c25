package com.talverel.rotationmanager.bc;

/** A tag class that triggers the generation of the DataBindingComponent. */
public class DataBindingTriggerClass {
}
