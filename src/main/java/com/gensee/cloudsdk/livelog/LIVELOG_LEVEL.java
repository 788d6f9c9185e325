/*
 * Log severities; Builder.create maps each one to a lowercase type string.
 */
package com.gensee.cloudsdk.livelog;

/**
 * 日志级别描述
 */
public enum LIVELOG_LEVEL {
    ERROR, WARN, INFO
}
