/*
 * Enum of three click-state constants, carrying no fields or behaviour.
 */
package com.jalnerix.calendar.bean;

/**星期view的点击事件枚举
  */

public enum ClickableType {
    CLICKABLE,
    UN_CLICKABLE, NORMAL
}
