/*
 * Robolectric shadow of PrintManager that stands in for the device's print service. print builds a
 * PrintJobInfo with a new id, the given label and attributes, marks it queued, appends it to the
 * static JOBS list and returns a PrintJob that wraps that info and the real manager.
 * getPrintJobInfo answers from the same list. JOBS is static and only grows here, so a test reads
 * its size before printing and checks the entry at that index afterwards.
 */
package com.huawei.shop.fragment.assistant;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The device's print service, which Robolectric lacks: PrintManager.print queues a job here (set for all tests in robolectric.properties). */
@Implements(PrintManager.class)
public class ShadowPrintService {
    static final List<PrintJobInfo> JOBS = new ArrayList<>();

    @RealObject
    private PrintManager manager;

    @Implementation
    protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
        PrintJobInfo info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
        // Each job gets its own PrintJobId, which is what getPrintJobInfo matches on.
        info.setId(new PrintJobId());
        info.setLabel(name);
        info.setAttributes(attributes);
        info.setState(PrintJobInfo.STATE_QUEUED);
        JOBS.add(info);
        // The PrintJob holds the real manager, whose shadowed getPrintJobInfo below looks this
        // same info up by id.
        return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, info),
                ClassParameter.from(PrintManager.class, manager));
    }

    @Implementation
    protected PrintJobInfo getPrintJobInfo(PrintJobId id) {
        // This is a linear search by id equality, and an id never added gives null.
        for (PrintJobInfo info : JOBS) {
            if (info.getId().equals(id)) {
                return info;
            }
        }
        return null;
    }
}
