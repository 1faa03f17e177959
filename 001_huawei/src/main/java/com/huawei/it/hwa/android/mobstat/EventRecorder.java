/*
 * Turns events into Envelope records and keeps them in one Batch in a package file until sent.
 * record loads the batch, adds the envelope and saves it under StatConfig.LOCK, then asks the
 * sender for an immediate send when forced. Timed events pair a start, kept in memory by id and
 * label, with an end. After a successful send, the sender calls remove with the number of records
 * it loaded, so records added meanwhile stay.
 */
package com.huawei.it.hwa.android.mobstat;

import android.content.Context;

import com.google.protobuf.micro.InvalidProtocolBufferMicroException;
import com.huawei.it.hwa.android.util.AppPackageFiles;
import com.huawei.it.hwa.android.util.StatConfig;
import com.huawei.it.hwa.android.util2.LogUtil;
import com.huawei.it.hwa.model.Annotation;
import com.huawei.it.hwa.model.Batch;
import com.huawei.it.hwa.model.Envelope;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Records events and keeps every record until it is sent: one Batch in the package file
 * StatConfig.statFileName. A record is an Envelope (tag = kind, timestamp) whose Annotations are
 * named values (label = name, note = value).
 */
public class EventRecorder {

	private static EventRecorder instance = new EventRecorder();
	public static EventRecorder getInstance() {
		return instance;
	}

	// Start times of running events, by id and label.
	private final Map<String, Long> started = new HashMap<String, Long>();

	public void recordEvent(Context context, String id, String label, String category, String name, long ts, int count, String kv, boolean force) {
		record(context, envelope("event", ts, "id", id, "label", label, "category", category, "name", name,
				"kv", kv, "count", String.valueOf(count)), force);
	}

	public void recordTimedEvent(Context context, String id, String name, String category, String kv, long ts, long duration, String label, boolean force) {
		record(context, envelope("event", ts, "id", id, "label", label, "category", category, "name", name,
				"kv", kv, "duration", String.valueOf(duration)), force);
	}

	public void recordEventStart(Context context, String id, String category, String name, String kv, long ts, String label, boolean force) {
		synchronized (started) {
			// The key joins id and label, e.g. "login|null"; a second start with the same key
			// replaces the first.
			started.put(id + "|" + label, ts);
		}
	}

	/** Records the event timed from its start; an end without a start is dropped. */
	public void recordEventEnd(Context context, String id, String category, String name, String kv, long ts, String label, boolean force) {
		Long start;
		synchronized (started) {
			// Removing the key lets each start be matched by one end only.
			start = started.remove(id + "|" + label);
		}
		if (start == null) {
			LogUtil.logError("onEventEnd without onEventStart: " + id);
			return;
		}
		// The duration is end minus start: starting at 1000 and ending at 4500 gives 3500, stamped
		// with the end time.
		recordTimedEvent(context, id, name, category, kv, ts, ts - start, label, force);
	}

	/** Null values are left out. */
	static Envelope envelope(String kind, long ts, String... namesAndValues) {
		Envelope envelope = new Envelope().setTag(kind).setTimestamp(ts);
		// Reads name/value pairs; a trailing name without a value is ignored. ("a", "1", "b",
		// null) adds only a=1.
		for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
			if (namesAndValues[i + 1] != null)
				envelope.addItem(new Annotation().setLabel(namesAndValues[i]).setNote(namesAndValues[i + 1]));
		}
		return envelope;
	}

	void record(Context context, Envelope envelope, boolean force) {
		// While statistics are disabled, nothing is stored or sent.
		if (!StatConfig.enabled)
			return;
		// Load, add and save run under the one lock, so concurrent records cannot overwrite each
		// other.
		synchronized (StatConfig.LOCK) {
			Batch batch = load(context);
			batch.addItem(envelope);
			save(context, batch);
		}
		// The send is requested only after the save, so the new record is in the file it reads.
		if (force)
			SenderConfig.getInstance().sendNow(context.getApplicationContext());
	}

	Batch load(Context context) {
		synchronized (StatConfig.LOCK) {
			byte[] data = AppPackageFiles.readBytesFile(context, StatConfig.statFileName);
			try {
				// A missing file gives an empty batch; a corrupt one is logged and also treated as
				// empty, and the next save replaces it.
				if (data != null)
					return Batch.parseFrom(data);
			} catch (InvalidProtocolBufferMicroException e) {
				LogUtil.logError("stat file:" + e.toString());
			}
			return new Batch();
		}
	}

	/** Drops the first count records, those sent. */
	void remove(Context context, int count) {
		synchronized (StatConfig.LOCK) {
			List<Envelope> items = load(context).getItems();
			Batch rest = new Batch();
			// Math.min keeps subList in range: with 5 records and a count of 3, records 4 and 5
			// remain; with a count of 7, none remain.
			for (Envelope envelope : items.subList(Math.min(count, items.size()), items.size()))
				rest.addItem(envelope);
			save(context, rest);
		}
	}

	private void save(Context context, Batch batch) {
		AppPackageFiles.writeBytesFile(context, StatConfig.statFileName, batch.toByteArray(), false);
	}
}
