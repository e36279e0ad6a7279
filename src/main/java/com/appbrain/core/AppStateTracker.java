/*
 * Keeps per-key Sample records in a persistent map, each holding a timestamp, a stage count (0, 1
 * or 2), a name and a label. markPending starts or restarts a key at stage 0. getNextUpdateDelay
 * moves each entry forward: to stage 1 when its InstallKey becomes enabled, and to stage 2 when it
 * is later disabled, logging an event at each step. It drops entries older than 26 hours and
 * returns the shortest re-check interval. The caller is expected to call getNextUpdateDelay again
 * after that interval; -1 means no entries remain.
 */
package com.appbrain.core;

import android.text.TextUtils;

import app.events.EventBuilder2;
import app.events.Sample;
import app.events.SampleBuilder;
import app.support.ServiceLookup;
import app.support.ThreadUtil;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

final class AppStateTracker {

    private final Map entries;

    AppStateTracker() {
        entries = new PersistentInstallMap(Sample.parser());
    }

    final long getNextUpdateDelay() {
        PersistentInstallMap entries = (PersistentInstallMap) this.entries;
        entries.size();

        long now = System.currentTimeMillis();
        long minDelay = Long.MAX_VALUE;

        // Iterates over a HashSet copy because the loop itself puts and removes map entries.
        for (Iterator iterator = (new HashSet(entries.entrySet())).iterator(); iterator.hasNext(); ) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String entryKey = (String) entry.getKey();
            Sample entryValue = (Sample) entry.getValue();

            // Holds the entry's age in milliseconds here; later in the loop it is replaced by the
            // chosen re-check interval.
            long maxDelay = now - entryValue.getTimestamp();

            // A timestamp ahead of the current clock is rewritten to now and stored, and the entry
            // is treated as zero age.
            if (maxDelay < 0L) {
                SampleBuilder builder = (SampleBuilder) entryValue.toBuilder();
                builder.setTimestamp(now);
                entryValue = (Sample) builder.build();
                entries.put(entryKey, entryValue);
                maxDelay = 0L;
            }
            int count = entryValue.getCount();
            InstallKey installKey = new InstallKey(entryKey);
            // Stage 0 advances to 1 only once the key is enabled. It logs a type 2 event with the
            // key's payload and stores count 1.
            if (count == 0 && InstallKey.isEnabled(installKey)) {
                String params = buildLogParams(entryValue.getTimestamp(), maxDelay);
                EventBuilder2 eventBuilder = EventFactory.create(entryKey, 2, entryValue.getName(), params);
                eventBuilder.setPayload(InstallKey.getPayload(installKey));
                EventLogger.instance.log(eventBuilder);

                SampleBuilder sampleBuilder = (SampleBuilder) entryValue.toBuilder();
                sampleBuilder.setCount(1);
                entryValue = (Sample) sampleBuilder.build();
                entries.put(entryKey, entryValue);
                int remoteConfigDefaultInt = Defaults.DEFAULT_ID;
                RemoteConfig.load();
                // Retry scheduling happens only when Params.getOrDefault with the label and "as"
                // yields "1".
                boolean isRetryEnabled =
                        TextUtils.equals(Params.getOrDefault(entryValue.getLabel(), "as"), "1");

                if (isRetryEnabled) {
                    // Both remote values are in seconds, defaulting to 900 and 60, and are
                    // converted to milliseconds. If the age is below the first value, the delay is
                    // the second value minus the age: for example, age 20 s with the defaults
                    // posts PendingCheckTask after 40000 ms. A delay of zero or less cancels the
                    // key through ServiceLookup instead.
                    long remoteConfigMinDelay = RemoteConfig.getInt(900, "asmd") * 1000L;
                    long remoteConfigMaxDelay = RemoteConfig.getInt(60, "asmind") * 1000L;
                    if (maxDelay < remoteConfigMinDelay) {
                        long remoteConfigDelay = remoteConfigMaxDelay - maxDelay;

                        if (remoteConfigDelay <= 0L) {
                            ServiceLookup.cancel(entryKey);
                        } else {
                            ThreadUtil.postDelayed(new PendingCheckTask(entryKey), remoteConfigDelay);
                        }
                    }
                }
            } else if (count == 1 && !InstallKey.isEnabled(installKey)) {
                // Stage 1 advances to 2 once the key is no longer enabled, logging state 3.
                String params = buildLogParams(entryValue.getTimestamp(), maxDelay);
                EventLogger.instance.logState(entryKey, 3, entryValue.getName(), params, false);
                SampleBuilder builder = (SampleBuilder) entryValue.toBuilder();
                builder.setCount(2);
                entryValue = (Sample) builder.build();
                entries.put(entryKey, entryValue);
            }

            // The re-check interval grows with age: under 5 min gives 30 s, under 15 min gives 2
            // min, under 1 h gives 5 min, and under 26 h gives 30 min. Older entries are logged as
            // state 4, removed, and add no interval. For example, an age of 10 min yields 120000.
            if (maxDelay < 300_000L) {
                maxDelay = 30_000L;
            } else if (maxDelay < 900_000L) {
                maxDelay = 120_000L;
            } else if (maxDelay < 3_600_000L) {
                maxDelay = 300_000L;
            } else if (maxDelay < 93_600_000L) {
                maxDelay = 1_800_000L;
            } else {
                String params = buildLogParams(entryValue.getTimestamp(), maxDelay);
                EventLogger.instance.logState(entryKey, 4, entryValue.getName(), params, InstallKey.isEnabled(installKey));
                entries.remove(entryKey);
                maxDelay = Long.MAX_VALUE;
            }
            minDelay = Math.min(minDelay, maxDelay);
        }

        if (minDelay != Long.MAX_VALUE) {
            Long.toString(minDelay);
        }

        // Returns -1 when no entry contributed an interval, including when the map is empty.
        return minDelay == Long.MAX_VALUE ? -1L : minDelay;
    }

    /**
     * Entries at stage 1 or 2 are left unchanged. An existing stage-0 entry is first logged as
     * state 7 with its age, with a future timestamp clamped to now. Every other call then logs
     * state 1 and replaces the entry with a fresh stage-0 Sample stamped now.
     */
    final void markPending(String key, String name, String label) {
        PersistentInstallMap entries = (PersistentInstallMap) this.entries;
        Sample sample = (Sample) entries.get(key);
        if (sample != null && (sample.getCount() == 1 || sample.getCount() == 2)) {
            return;
        }

        if (sample != null && sample.getCount() == 0) {
            long now = System.currentTimeMillis();
            long time = sample.getTimestamp();
            long delta = now - time;
            if (delta < 0L) {
                time = now;
                delta = 0L;
            }
            String params = buildLogParams(time, delta);
            EventLogger.instance.logState(key, 7, sample.getName(), params, false);
        }
        EventLogger.instance.logState(key, 1, name, label, false);
        SampleBuilder builder = Sample.newBuilder();
        builder.setTimestamp(System.currentTimeMillis());
        builder.setCount(0);
        builder.setName(name);
        builder.setLabel(label);
        Sample newSample = (Sample) builder.build();
        entries.put(key, newSample);
    }

    private static String buildLogParams(long time, long delta) {
        // Both values are converted to whole seconds by truncating division; for example, 1234567
        // ms gives 1234.
        return "time=" + time / 1000L + "&delta=" + delta / 1000L;
    }
}
