package com.selsario.intelliflashapi.entity;

/**
 * Project information object
 */
public class SelsarioProjectInfoObject extends InfoObjectBase {

}
