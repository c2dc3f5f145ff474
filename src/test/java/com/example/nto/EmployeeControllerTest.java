/*
 * Drives the API through MockMvc as seeded accounts whose password equals their login, and checks
 * status codes and JSON fields. The open helper builds the PATCH body for a door entry, so most
 * tests come down to a caller, a target login and a code. Several tests rely on the order of their
 * steps: a ban, an added employee or a stored entry changes what the next request in the same
 * rolled-back transaction gets.
 */
package com.example.nto;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.httpBasic;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every endpoint through the security filter chain, H2 and the seed data; each test rolls back.
 */
@SpringBootTest
@AutoConfigureMockMvc
@Transactional
class EmployeeControllerTest {

    @Autowired
    private MockMvc mockMvc;

    /**
     * The caller is also used as its own password. The value goes in as a bare JSON number, while
     * type and dateTime are fixed, so every entry made here has type CARD and the same timestamp.
     */
    private ResultActions open(final String caller, final String login, final long value) throws Exception {
        return mockMvc.perform(patch("/api/open").with(httpBasic(caller, caller))
                .contentType(MediaType.APPLICATION_JSON)
                .content("{\"login\":\"" + login + "\",\"value\":" + value
                        + ",\"type\":\"CARD\",\"dateTime\":\"2026-12-17T09:30:00\"}"));
    }

    @Test
    void authAnswersOnlyGoodCredentials() throws Exception {
        mockMvc.perform(get("/api/auth").with(httpBasic("user", "user"))).andExpect(status().isOk());
        // A wrong password and an unknown login both answer 401, so the response does not say
        // which one failed.
        mockMvc.perform(get("/api/auth").with(httpBasic("user", "wrong"))).andExpect(status().isUnauthorized());
        mockMvc.perform(get("/api/auth").with(httpBasic("ghost", "user"))).andExpect(status().isUnauthorized());
    }

    @Test
    void infoShowsOwnProfileWithoutPassword() throws Exception {
        // The password is absent because EmployeeDTO has no such field, not because it is blanked.
        mockMvc.perform(get("/api/info?login=user").with(httpBasic("user", "user")))
                .andExpect(status().isOk())
                .andExpect(jsonPath("$.login").value("user"))
                .andExpect(jsonPath("$.role").value("USER"))
                .andExpect(jsonPath("$.password").doesNotExist());
    }

    @Test
    void infoAndEntriesOfAnotherLoginNeedAnAdmin() throws Exception {
        // An admin may read any login, while a user asking for another login gets 403.
        mockMvc.perform(get("/api/info?login=user").with(httpBasic("admin", "admin"))).andExpect(status().isOk());
        mockMvc.perform(get("/api/entries?login=user").with(httpBasic("admin", "admin")))
                .andExpect(status().isOk());
        mockMvc.perform(get("/api/info?login=admin").with(httpBasic("user", "user")))
                .andExpect(status().isForbidden());
        mockMvc.perform(get("/api/entries?login=admin").with(httpBasic("user", "user")))
                .andExpect(status().isForbidden());
        // A login with no employee answers 401 rather than 404, whether the caller is a user or an
        // admin.
        mockMvc.perform(get("/api/info?login=ghost").with(httpBasic("user", "user")))
                .andExpect(status().isUnauthorized());
        mockMvc.perform(get("/api/entries?login=ghost").with(httpBasic("admin", "admin")))
                .andExpect(status().isUnauthorized());
    }

    @Test
    void openStoresTheEntryAndTheLastVisit() throws Exception {
        // 5555 has to be a stored code's value in the seed data, or this would answer 400 as in
        // the test below.
        open("user", "user", 5555).andExpect(status().isOk());
        // Exactly one entry is expected, so the seed data gives this user no entries, and the
        // rollback clears entries made by other tests.
        mockMvc.perform(get("/api/entries?login=user").with(httpBasic("user", "user")))
                .andExpect(jsonPath("$", hasSize(1)))
                .andExpect(jsonPath("$[0].value").value(5555))
                .andExpect(jsonPath("$[0].type").value("CARD"));
        // lastVisit is taken from the dateTime in the request body, not from the server clock.
        mockMvc.perform(get("/api/info?login=user").with(httpBasic("user", "user")))
                .andExpect(jsonPath("$.lastVisit").value("2026-12-17T09:30:00"));
    }

    @Test
    void openRefusesUnknownCodesAndOtherLoginsOfAUser() throws Exception {
        // The code is checked against the stored codes first: 1 is unknown and gives 400. A user
        // opening for another login gets 403, while an admin may do so.
        open("user", "user", 1).andExpect(status().isBadRequest());
        open("user", "admin", 5555).andExpect(status().isForbidden());
        open("admin", "user", 5555).andExpect(status().isOk());
    }

    @Test
    void addedEmployeeLogsInWithThePlainPassword() throws Exception {
        String body = "{\"name\":\"Petr\",\"login\":\"petr\",\"password\":\"petr\"}";
        // Only an admin may add. The user's attempt must fail before the admin's call, or the
        // login would already exist.
        mockMvc.perform(post("/api/add").with(httpBasic("user", "user"))
                .contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isForbidden());
        mockMvc.perform(post("/api/add").with(httpBasic("admin", "admin"))
                .contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
        // Logging in with the plain password shows that it was BCrypt-encoded on add and matched
        // at login.
        open("petr", "petr", 5555).andExpect(status().isOk());
    }

    @Test
    void bannedEmployeeCannotOpenUntilUnbanned() throws Exception {
        mockMvc.perform(put("/api/ban?login=user").with(httpBasic("admin", "admin"))).andExpect(status().isOk());
        // A banned user still authenticates and reads their profile; only opening is refused.
        mockMvc.perform(get("/api/info?login=user").with(httpBasic("user", "user")))
                .andExpect(jsonPath("$.isBanned").value(true));
        open("user", "user", 5555).andExpect(status().isForbidden());
        // Unbanning needs an admin just as banning does.
        mockMvc.perform(put("/api/unban?login=user").with(httpBasic("user", "user")))
                .andExpect(status().isForbidden());
        mockMvc.perform(put("/api/unban?login=user").with(httpBasic("admin", "admin"))).andExpect(status().isOk());
        open("user", "user", 5555).andExpect(status().isOk());
    }

    @Test
    void banRefusesAdminsAndUnknownLogins() throws Exception {
        // An admin cannot be banned, even by another admin, while an unknown login gives 401.
        mockMvc.perform(put("/api/ban?login=admin").with(httpBasic("admin", "admin")))
                .andExpect(status().isForbidden());
        mockMvc.perform(put("/api/ban?login=ghost").with(httpBasic("admin", "admin")))
                .andExpect(status().isUnauthorized());
    }
}
