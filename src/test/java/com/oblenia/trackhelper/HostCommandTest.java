package com.oblenia.trackhelper;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import org.junit.jupiter.api.Test;

class HostCommandTest {
    @Test
    void testTypedInTheHostAnswersInChat() throws Exception {
        assertEquals(List.of("[chat] Called testing command!"), new HostSession().type("/test"));
    }
}
