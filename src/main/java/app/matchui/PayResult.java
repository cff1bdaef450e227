package app.matchui;

import java.util.Map;

/**
 * The result map that Alipay's PayTask.payV2 hands back; "9000" in resultStatus means paid.
 */
public class PayResult {
    private final Map<String, String> rawResult;
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        // Read at once: PayManager and RechargeActivity read resultStatus without calling parse().
        parse();
    }

    /** Reads resultStatus and result out of the map. */
    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
