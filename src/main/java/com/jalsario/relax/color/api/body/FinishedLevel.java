/*
 * One level entry in sync requests, identified by a file name together with a time.
 */
package com.jalsario.relax.color.api.body;

import java.util.Objects;

public class FinishedLevel {
    private String fileName;
    private long time;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FinishedLevel that = (FinishedLevel) o;
        // Both fields count, so the same file with two different times gives two distinct set
        // elements. hashCode uses the same pair so hash-based sets stay consistent with equals.
        return time == that.time && Objects.equals(fileName, that.fileName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fileName, time);
    }
}
