package in.gov.garlaren.maharashtra.pocra.ffs.models.event;

/**
 * An EventBus message; subscribers act on its event text (for example "1" rebinds the dashboard).
 */
public class EventModel {

    private String event;

    public EventModel(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
