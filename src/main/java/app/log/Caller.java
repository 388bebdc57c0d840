/*
 * Holds an immutable call-site record of class name, method name and line number, which the
 * logging helpers use to prefix messages with "[method#line]" and to tag Android log entries with
 * the class name. The constructor rejects a null class or method name through Kotlin's null
 * checks, and equals, hashCode and toString all cover the three fields.
 */
package app.log;

import kotlin.jvm.internal.Intrinsics;

public final class Caller {
  public final String className;
  public final int lineNumber;
  public final String methodName;

  /**
   * Checks className before methodName, so when both are null the failure names className.
   */
  public Caller(String className, String methodName, int lineNumber) {
    if (className == null) {
      Intrinsics.checkNotNullParameter(null, "className");
      throw null;
    } else if (methodName != null) {
      this.className = className;
      this.methodName = methodName;
      this.lineNumber = lineNumber;
    } else {
      Intrinsics.checkNotNullParameter(null, "methodName");
      throw null;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Caller) {
        Caller caller = (Caller) obj;
        if (Intrinsics.areEqual(this.className, caller.className) && Intrinsics.areEqual(this.methodName, caller.methodName) && this.lineNumber == caller.lineNumber) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String className = this.className;
    int methodHash = 0;
    int hashCode = (className != null ? className.hashCode() : 0) * 31;
    String methodName = this.methodName;
    if (methodName != null) {
      methodHash = methodName.hashCode();
    }
    return this.lineNumber + ((hashCode + methodHash) * 31);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Caller(className=");
    sb.append(this.className);
    sb.append(", methodName=");
    sb.append(this.methodName);
    sb.append(", lineNumber=");
    sb.append(this.lineNumber);
    sb.append(")");
    return sb.toString();
  }
}
