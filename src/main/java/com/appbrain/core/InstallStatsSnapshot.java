/*
 * Holds one scan's results in final fields with plain getters; the flags array is kept as the
 * reference passed in, so any later writes to that array show through here.
 */
package com.appbrain.core;

final class InstallStatsSnapshot {
    final long firstInstallTime;
    final int totalCount;
    final int monthCount;
    final int weekCount;
    final int[] flags;

    InstallStatsSnapshot(long firstInstallTime, int totalCount, int monthCount, int weekCount, int[] flags) {
        this.firstInstallTime = firstInstallTime;
        this.totalCount = totalCount;
        this.monthCount = monthCount;
        this.weekCount = weekCount;
        this.flags = flags;
    }

    final long getFirstInstallTime() {
        return this.firstInstallTime;
    }

    final int getTotalCount() {
        return this.totalCount;
    }

    final int getMonthCount() {
        return this.monthCount;
    }

    final int getWeekCount() {
        return this.weekCount;
    }

    final int[] getFlags() {
        return this.flags;
    }
}
