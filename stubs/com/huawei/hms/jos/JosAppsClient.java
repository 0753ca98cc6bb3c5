package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Stand-in for HMS game services' init, a service that is not rebuilt: init succeeds, except that
 * each status code a test queued with failNextInitForTest fails one init.
 */
public class JosAppsClient {
    private static final Queue<Integer> sFailures = new ArrayDeque<>();

    public static void failNextInitForTest(int statusCode) {
        sFailures.add(statusCode);
    }

    public Task<Void> init(AppParams appParams) {
        Integer failure = sFailures.poll();
        return failure == null ? Task.forResult(null) : Task.forException(new ApiException(new Status(failure)));
    }
}
